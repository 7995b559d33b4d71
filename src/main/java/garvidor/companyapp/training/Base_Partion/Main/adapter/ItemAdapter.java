/*
 * Shared base for image-and-title strips. Subclasses supply the title, the image path and the
 * screen to open, and may add to a row through bind. onBindViewHolder sets the title and runs bind
 * before loading the image through Images. In "offline" mode it then stops without attaching a
 * tap. Otherwise it builds the intent once per bind and sets a click only when the intent is not
 * null.
 */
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

import garvidor.companyapp.training.R;

/**
 * A home-screen strip of items, each an image and a title; a tap opens the screen the item
 * names ("offline" placeholders open nothing).
 */
abstract class ItemAdapter<T> extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {

    /**
     * Package-visible so subclasses can build intents and start activities with it.
     */
    final Context context;
    private final String type;
    private final int layout;
    private final int placeholder;
    /**
     * Stays null until setData, and getItemCount reads its size.
     */
    private List<T> listinfo;

    ItemAdapter(Context context, String type, int layout, int placeholder) {
        this.context = context;
        this.type = type;
        this.layout = layout;
        this.placeholder = placeholder;
    }

    /**
     * The text placed in tvTitle.
     */
    abstract String title(T item);

    /**
     * In "offline" mode it must be a drawable id written in decimal, as Images parses it.
     */
    abstract String image(T item);

    /** The screen the item opens, or null where a tap does nothing. */
    abstract Intent open(T item);

    /**
     * Does nothing by default; subclasses override it to fill extra views such as tvPrice, or to
     * set their own click.
     */
    void bind(ViewHolder holder, T item) {
    }

    /**
     * Keeps the reference and does not notify, so it belongs before attaching or before a refresh
     * the caller starts.
     */
    public void setData(List<T> listinfo) {
        this.listinfo = listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        T item = listinfo.get(position);
        holder.tvTitle.setText(title(item));
        // Runs before the offline check, so a subclass's extra fields and clicks are set even for
        // placeholders.
        bind(holder, item);
        Images.show(context, type, image(item), placeholder, holder.ivImage);
        if ("offline".equals(type)) return;
        // Built at bind time and captured in the lambda, so a tap opens the item as it was when
        // bound.
        Intent intent = open(item);
        // With a null intent no listener is set here, so any listener bind attached stays.
        if (intent != null) holder.itemView.setOnClickListener(v -> context.startActivity(intent));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivImage;
        public TextView tvTitle;
        /**
         * Is null where the layout has no tvPrice, since findViewById then returns null.
         */
        public TextView tvPrice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvPrice = itemView.findViewById(R.id.tvPrice);
        }
    }
}
