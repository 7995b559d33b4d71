package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.content.Intent;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_File_Free;
import garvidor.companyapp.training.R;

/**
 * Free files on the home screen: cover and title.
 */
public class Adapter_Free_Files extends ItemAdapter<Obj_File_Free> {

    public Adapter_Free_Files(Context context, int type) {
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
        return null;
    }
}
