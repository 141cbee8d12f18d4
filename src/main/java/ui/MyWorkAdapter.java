/*
 * Shows saved pictures in a grid, one cell per MediaItem, with Glide loading each item's uri into
 * the cell image. A tap stores the cell's current adapter position on the activity and launches an
 * ACTION_VIEW intent for that uri through the activity's launcher. What happens when the viewer
 * returns is decided by the activity, which owns both the launcher and the stored position.
 */
package ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalsanex.colorfillgame.R;
import com.jalsanex.colorfillgame.activity.MyWorkActivity;

import java.util.ArrayList;

import model.MediaItem;

/**
 * The gallery grid: one picture per cell. A tap opens the picture in a viewer through the
 * screen's result launcher; the screen remembers the tapped position.
 */
public final class MyWorkAdapter extends RecyclerView.Adapter<MyWorkAdapter.Holder> {
    public final MyWorkActivity activity;
    public final Context context;
    /**
     * Raw list whose elements are cast to MediaItem in onBindViewHolder, so any other element type
     * fails at bind time; getItemCount follows its size.
     */
    public final ArrayList items;

    public MyWorkAdapter(MyWorkActivity activity, Context context, ArrayList items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the cell to the grid itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_my_work, parent, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        MediaItem item = (MediaItem) items.get(position);
        Glide.with(context).load(item.uri).into(holder.image);
        holder.image.setOnClickListener(view -> {
            // The position is read at tap time rather than captured at bind time, because the cell
            // may have moved since it was bound; it is RecyclerView.NO_POSITION (-1) if the item
            // has been removed.
            activity.position = holder.getAdapterPosition();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(item.uri, "image/*");
            // Without this flag the viewer app could not read a content uri owned by this app.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.launcher.launch(intent);
        });
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public Holder(View view) {
            super(view);
            image = view.findViewById(R.id.work_image);
        }
    }
}
