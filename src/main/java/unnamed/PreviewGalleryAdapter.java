/*
 * Feeds a Gallery with previews of a list of Image items, using two row layouts. Items of type 1
 * or 2 get an inflated layout with an image and a play button, and all others get a
 * PreviewImageView sized from setPreviewSize. Each bound view loads its picture with Glide, and
 * setHiddenPositions hides the image at one position and the play button at another. Set the
 * preview size, top offset and play listener before views are first created, since recycled views
 * keep what they were built with.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hikvision.hikconnect.sdk.filesmgt.Image;
import com.hikvision.hikconnect.sdk.widget.PreviewImageView;

import java.util.List;
import com.hikvision.hikconnect.R;

public final class PreviewGalleryAdapter extends BaseAdapter {
    /**
     * Size of the bitmap from the most recently finished Glide load, whichever position that load
     * was for.
     */
    public int imageHeight;

    public int imageWidth;

    public List<Image> images;

    public View.OnClickListener playClickListener = null;

    private Context context;

    private int viewHeight = 0;

    private int viewWidth = 0;
    public int topOffset = 0;
    /**
     * -1 matches no position, so nothing is hidden until setHiddenPositions is called.
     */
    private int selectedPosition = -1;
    private int playingPosition = -1;

    public PreviewGalleryAdapter(Context context, List<Image> images) {
        this.images = images;
        this.context = context;
    }
    
    @Override
    public final int getCount() {
        if (images != null) {
            return images.size();
        }
        return 0;
    }

    public final Image getImage(int i) {
        // Returns null for a missing list or an out-of-range index, which getItemViewType treats
        // as type 0.
        if (images == null || i < 0 || getCount() <= i) {
            return null;
        }
        return images.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        ViewHolder convertedView;
        Image image;
        if (view == null) {
            convertedView = new ViewHolder();
            // The play listener is attached only here, when the view is first created.
            if (getItemViewType(position) == 1) {
                view = LayoutInflater.from(this.context).inflate(R.layout.preview_gallery_item, parent, false);
                convertedView.imageView = (ImageView) view.findViewById(R.id.imagedetail_video_imageview);
                convertedView.playButton = (ImageButton) view.findViewById(R.id.imagedetail_playback_play_btn);
                convertedView.playButton.setOnClickListener(this.playClickListener);
            } else {
                // The height leaves out topOffset, and both values are fixed when this view is
                // built; a 1080x1920 preview with offset 200 gives a 1080 by 1720 view.
                convertedView.imageView = new PreviewImageView(this.context, this.viewWidth, this.viewHeight - this.topOffset);
                convertedView.imageView.setLayoutParams(new Gallery.LayoutParams(-1, -1));
                view = convertedView.imageView;
            }
            view.setTag(convertedView);
        } else {
            convertedView = (ViewHolder) view.getTag();
        }
        if (this.images.size() > position) {
            image = this.images.get(position);
        } else {
            image = null;
        }
        if (image != null) {
            ViewHolder holder = convertedView;
            // Types 1 and 2 load their thumbnail path; every other type loads the full file path.
            Glide.with(this.context).asBitmap().dontAnimate().placeholder(R.drawable.my_cover620)
                    .load(image.type == 1 || image.type == 2 ? image.thumbnailPath : image.filePath).dontTransform()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            Bitmap bitmap = resource;
                            holder.imageView.setImageBitmap(bitmap);
                            PreviewGalleryAdapter.this.imageHeight = bitmap.getHeight();
                            PreviewGalleryAdapter.this.imageWidth = bitmap.getWidth();
                        }
                    });
        }
        // 4 and 0 are View.INVISIBLE and View.VISIBLE, so the hidden image keeps its space in the
        // gallery.
        convertedView.imageView.setVisibility(position == this.selectedPosition ? 4 : 0);
        if (getItemViewType(position) == 1) {
            // Guarded by the view type, because only the inflated layout has a play button; the
            // button is hidden at playingPosition.
            convertedView.playButton.setVisibility(position == this.playingPosition ? 4 : 0);
        }
        return view;
    }
    
    @Override
    public final Object getItem(int position) {
        return getImage(position);
    }

    @Override
    public final int getViewTypeCount() {
        // Matches the two values getItemViewType returns, so recycled views come back with the
        // right layout.
        return 2;
    }

    @Override
    public final int getItemViewType(int position) {
        Image image = getImage(position);
        if (image == null) {
            return 0;
        }
        if (image.type == 1 || image.type == 2) {
            return 1;
        }
        return 0;
    }

    public final void setPreviewSize(int width, int height) {
        this.viewWidth = width;
        this.viewHeight = height;
    }

    public final void setHiddenPositions(int selectedPosition, int playingPosition) {
        this.selectedPosition = selectedPosition;
        this.playingPosition = playingPosition;
    }

    public static final class ViewHolder {
        ViewHolder() {}
        public ImageView imageView;

        public ImageButton playButton;
    }
}
