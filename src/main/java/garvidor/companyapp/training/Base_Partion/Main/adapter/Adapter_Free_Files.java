/*
 * Plugs free files into ItemAdapter with their title and cover, replacing the usual intent tap
 * with a tagged click listener. open returns null, so ItemAdapter attaches no listener; bind
 * stores the file in the row's tag and sets a ViewClickListener built from this adapter and code
 * 8. onItemClick and AdapterPager_FreeFile both end in the static open, which starts the player.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Component.ClsSharedPreference;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_File_Free;
import garvidor.companyapp.training.R;
import com.garvidor.barexamlibrary.ui.view.fragment.ViewClickListener;

/**
 * Free files on the home screen and in their list: cover and title; a tap plays the file.
 */
public class Adapter_Free_Files extends ItemAdapter<Obj_File_Free> {

    public Adapter_Free_Files(Context context, int type) {
        // The type is fixed to null, so covers always load from the stored file URL and a tap is
        // never suppressed as offline.
        super(context, null, R.layout.item_free_file, R.drawable.ic_placholder);
    }

    @Override
    String title(Obj_File_Free item) {
        return item.getTitle();
    }

    @Override
    String image(Obj_File_Free item) {
        return item.getCover();
    }

    @Override
    Intent open(Obj_File_Free item) {
        // Null tells ItemAdapter to set no click, leaving the one bind sets in place.
        return null;
    }

    @Override
    void bind(ViewHolder holder, Obj_File_Free item) {
        // The tag is how onItemClick gets back from the tapped view to its file.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(new ViewClickListener(this, 8));
    }

    public static void onItemClick(Adapter_Free_Files adapter, View v) {
        // Casts the tag set in bind, so the tapped view must be a bound row.
        open(adapter.context, (Obj_File_Free) v.getTag());
    }

    /** Plays the free file online in the video player. */
    static void open(Context context, Obj_File_Free file) {
        context.startActivity(new Intent(context, Act_VideoPlayer.class)
                .putExtra("file_name", new ClsSharedPreference(context).get_file_url() + file.getPath())
                .putExtra("type", "online"));
    }
}
