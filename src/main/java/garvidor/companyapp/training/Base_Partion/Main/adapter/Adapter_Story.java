/*
 * Shows stories in a horizontal strip. setData copies the stories and keeps the unwatched list and
 * time; setNew_notwatch replaces only the unwatched list. Each bind colours the ring by matching
 * uuids against the unwatched list and gives the image a transition name from its position. A tap
 * passes the adapter's own copy to the listener along with the other values.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Story;
import garvidor.companyapp.training.R;

/**
 * The stories strip. An unwatched story has a coloured ring; a tap hands the listener the type,
 * position, time of the list and the whole list (an ArrayList) with the tapped image, whose
 * transition name the story screen's shared-element animation uses.
 */
public class Adapter_Story extends RecyclerView.Adapter<Adapter_Story.ViewHolder> {

    private Context context;
    private String type;
    private OnStoryClickListener listener;
    /**
     * Starts empty so getItemCount returns 0 before setData runs.
     */
    private ArrayList<Obj_Story> listinfo = new ArrayList<>();
    /**
     * Kept by reference, so it sees the caller's later changes to that list.
     */
    private List<Obj_Story> list_not_watch;
    /**
     * Passed through unchanged on each tap.
     */
    private long current_time;

    public Adapter_Story(Context context, String type, OnStoryClickListener listener) {
        this.context = context;
        this.type = type;
        this.listener = listener;
    }

    /**
     * list_not_watch may be null (placeholders): every story then shows as watched.
     */
    public void setData(List<Obj_Story> listinfo, List<Obj_Story> list_not_watch, long current_time) {
        // Copying means later changes to the caller's list do not shift positions here, and the
        // listener always gets an ArrayList.
        this.listinfo = new ArrayList<>(listinfo);
        this.list_not_watch = list_not_watch;
        this.current_time = current_time;
    }

    /**
     * Does not notify, so rings change only when the caller refreshes the adapter.
     */
    public void setNew_notwatch(List<Obj_Story> list_not_watch) {
        this.list_not_watch = list_not_watch;
    }

    /**
     * Compares by uuid with a linear scan, so the cost is the list length for every bound story.
     */
    private boolean isNotWatched(Obj_Story story) {
        if (list_not_watch == null) return false;
        for (Obj_Story s : list_not_watch) {
            // An unwatched entry with a null uuid never matches, so it leaves no story marked
            // unwatched.
            if (s.getUuid() != null && s.getUuid().equals(story.getUuid())) return true;
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_story, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Obj_Story story = listinfo.get(position);
        holder.flRing.setBackgroundResource(isNotWatched(story) ? R.color.colorAccent : R.color.story_watched);
        // The name comes from the position, such as "story_3" for the fourth story, so the story
        // screen must build the same name from the position it is given.
        ViewCompat.setTransitionName(holder.ivStory, "story_" + position);
        Images.show(context, type, story.getImgPath(), R.drawable.ic_placholder, holder.ivStory);
        // The position is the bind-time one captured in the lambda, so it matches listinfo only
        // while the list is unchanged.
        holder.flRing.setOnClickListener(v -> listener.onStoryClick(type, position, current_time, listinfo, holder.ivStory));
    }

    public interface OnStoryClickListener {
        /**
         * Receives the tapped image view, for the shared-element transition.
         */
        void onStoryClick(String type, int position, long current_time, List<Obj_Story> list, ImageView iv);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View flRing;
        public ImageView ivStory;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            flRing = itemView.findViewById(R.id.flRing);
            ivStory = itemView.findViewById(R.id.ivStory);
        }
    }
}
