/*
 * Plugs teachers into ItemAdapter with their full name as title and their image, and a tap opens
 * Act_Teachers_Single.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.content.Intent;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Teacher;
import garvidor.companyapp.training.Base_Partion.Teachers.Activity.TeachersSingle.Act_Teachers_Single;
import garvidor.companyapp.training.R;

/**
 * Teachers on the home screen; a tap opens the teacher.
 */
public class Adapter_Teachers extends ItemAdapter<Obj_Teacher> {

    public Adapter_Teachers(Context context, String type) {
        super(context, type, R.layout.item_teacher, R.drawable.ic_placholder);
    }

    @Override
    String title(Obj_Teacher item) {
        return item.getFullName();
    }

    @Override
    String image(Obj_Teacher item) {
        return item.getImage();
    }

    @Override
    Intent open(Obj_Teacher item) {
        // Unlike the other adapters here, the uuid goes under "m_uuid".
        return new Intent(context, Act_Teachers_Single.class).putExtra("m_uuid", item.getUuid());
    }
}
