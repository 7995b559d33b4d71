package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Teacher;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Base_Partion.Teachers.Activity.TeachersSingle.Act_Teachers_Single;

/**
 * Teachers on the home screen; a tap opens the teacher ("offline" placeholders open nothing).
 */
public class Adapter_Teachers extends RecyclerView.Adapter<Adapter_Teachers.ViewHolder> {

    private Context context;
    private String type;
    private List<Obj_Teacher> listinfo;

    public Adapter_Teachers(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    public void setData(List<Obj_Teacher> listinfo) {
        this.listinfo = listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_teacher, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Obj_Teacher item = listinfo.get(position);
        holder.tvTitle.setText(item.getFullName());
        Images.show(context, type, item.getImage(), R.drawable.ic_placholder, holder.ivImage);
        if ("offline".equals(type)) return;
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, Act_Teachers_Single.class);
            intent.putExtra("m_uuid", item.getUuid());
            context.startActivity(intent);
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivImage;
        public TextView tvTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }
    }
}
