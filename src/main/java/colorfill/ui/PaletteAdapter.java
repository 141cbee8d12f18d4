/*
 * Drives a RecyclerView in one of four modes chosen by options: drawable swatches from an int
 * array (0), colour cards from hex strings (1), sticker pictures from an int array loaded through
 * Glide (2), and named sounds from a list (any other value). The untyped items field must be set
 * to the shape the mode expects before the list asks for its size. onCreateViewHolder picks the
 * layout and holder class by mode, and onBindViewHolder casts the holder back to the same class.
 * positionSelect marks the one highlighted row; binding compares each position against it, and the
 * attached click listeners change it and refresh the list.
 */
package colorfill.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import callbacks.RewardCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.jalsanex.colorfillgame.SoundModel;
import com.jalsanex.colorfillgame.BackgroundMusic;

import java.util.ArrayList;


public final class PaletteAdapter extends RecyclerView.Adapter
{
    public final Context context;
    /**
     * The listeners cast this by mode: SaveAdCallback for mode 0, ActivityHolder for mode 1,
     * RewardCallback for mode 2.
     */
    public final Object host;
    public final int options;
    /**
     * An int[] for modes 0 and 2, a String[] for mode 1, and an ArrayList of SoundModel otherwise;
     * getItemCount casts it, so a wrong type throws ClassCastException and null throws
     * NullPointerException.
     */
    public Object items;
    /**
     * Row whose check mark or highlight is shown; a value matching no position, such as
     * NO_POSITION, highlights nothing.
     */
    public int positionSelect;

    /**
     * positionSelect is left at its default 0, so the first row starts highlighted.
     */
    public PaletteAdapter(int i, Activity activity, Object host)
    {
        this.options = i;
        this.context = activity;
        this.host = host;
    }

    /**
     * Fixes the sound-list mode with the first row preselected.
     */
    public PaletteAdapter(Context context, BackgroundMusic host)
    {
        this.options = 3;
        this.positionSelect = 0;
        this.context = context;
        this.host = host;
    }

    public PaletteAdapter(AppCompatActivity activity, RewardCallback host)
    {
        this.options = 2;
        // NO_POSITION so no sticker is highlighted until one is tapped.
        this.positionSelect = RecyclerView.NO_POSITION;
        this.context = activity;
        this.host = host;
    }

    @Override
    public final int getItemCount()
    {
        // Modes 0 and 2 both count an int array; every value other than 0 to 2 counts a list.
        switch (options)
        {
            case 0:
                return ((int[]) items).length;
            case 1:
                return ((String[]) items).length;
            case 2:
                return ((int[]) items).length;
            default:
                return ((ArrayList) items).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i)
    {
        switch (options)
        {
            case 0:
                ImageHolder viewHolder = (ImageHolder) holder;
                // Array entries are used as drawable resource IDs.
                viewHolder.swatch.setImageResource(((int[]) items)[i]);
                // Visibility is set on both paths because holders are recycled; a row left VISIBLE
                // from an earlier bind would otherwise keep a stale check.
                int i2 = positionSelect;
                ImageView imageView = viewHolder.checkMark;
                if (i2 == i) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.INVISIBLE);
                }
                // A new listener is made on each bind and captures i as bound, with action 0 for
                // swatch rows.
                viewHolder.itemView.setOnClickListener(new SwatchClickListener(this, i, viewHolder, 0));
                break;
            case 1:
                CardHolder viewHolder2 = (CardHolder) holder;
                // Entries must be strings Color.parseColor accepts, for example "#RRGGBB"; any
                // other string throws IllegalArgumentException during binding.
                viewHolder2.card.setCardBackgroundColor(Color.parseColor(((String[]) items)[i]));
                int i3 = positionSelect;
                ImageView imageView2 = viewHolder2.check;
                if (i3 == i) {
                    imageView2.setVisibility(View.VISIBLE);
                } else {
                    imageView2.setVisibility(View.INVISIBLE);
                }
                viewHolder2.itemView.setOnClickListener(new SwatchClickListener(this, i, viewHolder2, 1));
                break;
            case 2:
                SingleImageHolder viewHolderImage = (SingleImageHolder) holder;
                AppCompatActivity activity = (AppCompatActivity) context;
                RequestManager controller = Glide.with(activity);
                // The resource ID is boxed so Glide loads it as a resource rather than a path.
                Integer imagePath = ((int[]) items)[i];
                RequestBuilder<Drawable> request = controller.as(Drawable.class);
                request.load(imagePath).into(viewHolderImage.image);

                int i4 = positionSelect;
                View view = viewHolderImage.image;
                if (i4 == i)
                    view.setBackgroundResource(2131231040);
                else
                    view.setBackgroundResource(2131231041);

                // Unlike the swatch listeners, this one reads the position from the holder when
                // tapped instead of capturing i.
                viewHolderImage.itemView.setOnClickListener(new StickerClickListener(this, holder, (SingleImageHolder) holder));
                break;
            default:
                SoundHolder viewHolderSound = (SoundHolder) holder;
                // Each list entry must be a SoundModel; its name fills the label.
                viewHolderSound.label.setText(((SoundModel) ((ArrayList) items).get(i)).getName());

                int i5 = positionSelect;
                ImageView imageView3 = viewHolderSound.check;
                if (i5 == i)
                    imageView3.setImageResource(2131231042);
                else
                    imageView3.setImageResource(2131231076);

                // Only the check icon takes clicks in sound mode, not the whole row.
                imageView3.setOnClickListener(new app.listeners.OptionClickListener(5, this, holder));
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        // The viewType argument is ignored; options alone decides the layout, and it must match
        // the casts in onBindViewHolder.
        switch (options)
        {
            case 0:
                View inflate = LayoutInflater.from((Activity) context).inflate(2131558449, viewGroup, false);
                ImageHolder viewHolder = new ImageHolder(inflate);
                viewHolder.swatch = (ImageView) inflate.findViewById(2131361993);
                viewHolder.checkMark = (ImageView) inflate.findViewById(2131362442);
                return viewHolder;
            case 1:
                View inflate2 = LayoutInflater.from((Activity) context).inflate(2131558451, viewGroup, false);
                CardHolder viewHolder2 = new CardHolder(inflate2);
                viewHolder2.card = (CardView) inflate2.findViewById(2131361990);
                viewHolder2.check = (ImageView) inflate2.findViewById(2131362441);
                return viewHolder2;
            case 2:
                AppCompatActivity activity = (AppCompatActivity) context;
                View inflate4 = LayoutInflater.from(activity).inflate(2131558471, viewGroup, false);
                SingleImageHolder holder = new SingleImageHolder(inflate4);
                holder.image = (ImageView) inflate4.findViewById(2131362098);
                return holder;
            default:
                // Unlike the other modes, the context is used without a cast here.
                View inflate3 = LayoutInflater.from(context).inflate(2131558573, viewGroup, false);
                SoundHolder viewHolderSound = new SoundHolder(inflate3);
                viewHolderSound.label = (TextView) inflate3.findViewById(2131362468);
                viewHolderSound.check = (ImageView) inflate3.findViewById(2131362003);
                return viewHolderSound;
        }
    }
}
