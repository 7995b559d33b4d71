/*
 * Shows a channel's posts in Adapter_Answer rows and adds a play/stop button to every post that
 * has a file. One PlayerProvider per adapter remembers which post is playing, and each bind reads
 * the button label from it. After a toggle, or when playback ends, the whole list is redrawn so
 * every label matches. The button's tag carries its post, which onItemClick reads back.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter.Adapter_Answer;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;
import com.garvidor.barexamlibrary.ui.view.fragment.ViewClickListener;

/**
 * A channel's posts; a post with audio has a button that plays or stops it through the player.
 */
public class Adapter_Single_Channel extends RecyclerView.Adapter<Adapter_Answer.ViewHolder> {
    private final Context context;
    /**
     * Given notifyDataSetChanged as its change callback, so the rows are redrawn when a track
     * finishes.
     */
    private final PlayerProvider player;
    /**
     * Starts empty, so there are zero rows before setData; setData keeps the list it is given
     * rather than copying it.
     */
    private List<Obj_Message> listinfo = new ArrayList<>();

    public Adapter_Single_Channel(Context context) {
        this.context = context;
        this.player = new PlayerProvider(this::notifyDataSetChanged);
    }

    public PlayerProvider getPlayer() {
        return player;
    }

    public void setData(List<Obj_Message> listinfo) {
        this.listinfo = listinfo;
        notifyDataSetChanged();
    }

    /**
     * Stops playback when the tapped post is the one playing, and otherwise plays it with the file
     * path prefixed by the stored file URL; play stops any other post first, so at most one plays.
     */
    public static void onItemClick(Adapter_Single_Channel adapter, View v) {
        Obj_Message post = (Obj_Message) v.getTag();
        if (adapter.player.isPlaying(post.getUuid())) adapter.player.stop();
        else adapter.player.play(post.getUuid(), new ClsSharedPreference(adapter.context).get_file_url() + post.getFile());
        // All rows are redrawn because starting one post can change the label of the post that was
        // playing before.
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @NonNull
    @Override
    public Adapter_Answer.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Adapter_Answer.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter_Answer.ViewHolder holder, int position) {
        Obj_Message post = listinfo.get(position);
        holder.bind(post);
        // Only a null file hides the button; an empty path still shows it.
        holder.tvPlay.setVisibility(post.getFile() == null ? View.GONE : View.VISIBLE);
        holder.tvPlay.setText(player.isPlaying(post.getUuid()) ? R.string.stop : R.string.play);
        holder.tvPlay.setTag(post);
        holder.tvPlay.setOnClickListener(new ViewClickListener(this, 3));
    }
}
