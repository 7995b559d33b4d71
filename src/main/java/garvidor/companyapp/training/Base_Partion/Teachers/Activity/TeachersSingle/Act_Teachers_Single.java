/*
 * Requests one teacher by the "m_uuid" extra and fills the shared single-item layout from the
 * reply. The name becomes the title, the description plus a course-count line becomes rich text,
 * and the picture loads from the stored file url.
 */
package garvidor.companyapp.training.Base_Partion.Teachers.Activity.TeachersSingle;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Teacher;
import garvidor.companyapp.training.Component.Act_List;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

/**
 * A teacher's page ("m_uuid"), loaded by its uuid: name, picture, description and course count.
 */
public class Act_Teachers_Single extends Act_List {

    @Override
    protected int layout() {
        return R.layout.activity_single;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        load(apiInterface.Get_Teacher(getIntent().getStringExtra("m_uuid"), APP_ID, VERSION_CODE), body -> {
            // Reads only the first entry, so the reply is expected to hold at least one teacher.
            Obj_Teacher teacher = body.getData().get(0);
            tvTitle.setText(teacher.getFullName());
            ((RichText) findViewById(R.id.tvText)).setRichText(teacher.getDescription() + "<br>"
                    + getString(R.string.teacher_courses, teacher.getProductCount()), null);
            Glide.with(this).load(sharedPreference.get_file_url() + teacher.getImage())
                    .placeholder(R.drawable.ic_placholder).into(this.<ImageView>findViewById(R.id.ivImage));
        });
    }
}
