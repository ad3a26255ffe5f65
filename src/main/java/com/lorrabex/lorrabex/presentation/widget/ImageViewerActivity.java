/*
 * Full-screen image viewer opened with a shared-element transition from a thumbnail. start passes
 * the image URL in the intent and pairs the thumbnail with a fixed transition name. onCreate loads
 * the URL with Glide into the full-size view and gives that view the same transition name, so the
 * platform animates the thumbnail into it.
 */
package com.lorrabex.lorrabex.presentation.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lorrabex.lorrabex.R;

public class ImageViewerActivity extends AppCompatActivity {

    private static final String EXTRA_IMAGE_URL = "EXTRA_IMAGE_URL";
    private static final String TRANSITION_NAME_PHOTO = "TRANSITION_NAME_PHOTO";

    /**
     * The preview must be laid out on screen for the scene transition to animate from its bounds.
     */
    public static void start(Activity activity, String url, ImageView imagePreview) {
        Intent intent = new Intent(activity, ImageViewerActivity.class);
        intent.putExtra(EXTRA_IMAGE_URL, url);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, Pair.create(imagePreview, TRANSITION_NAME_PHOTO));

        ActivityCompat.startActivity(activity, intent, options.toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        // Null if the activity was started without the extra.
        String url = getIntent().getStringExtra(EXTRA_IMAGE_URL);

        ImageView ivImage = findViewById(R.id.snappy_image_viewer);
        // No crossfade and no transformation, so the loaded image matches the thumbnail during the
        // shared-element transition.
        Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().dontTransform().listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                ivImage.setImageDrawable(resource);
                // Returning true tells Glide the resource was handled, which is why the drawable
                // is set by hand on the line above.
                return true;
            }

            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                // Returning false lets Glide apply its normal failure handling to the target.
                return false;
            }
        }).into(ivImage);

        // Must equal the name used in start, or no shared-element animation happens.
        ViewCompat.setTransitionName(ivImage, TRANSITION_NAME_PHOTO);
    }

}
