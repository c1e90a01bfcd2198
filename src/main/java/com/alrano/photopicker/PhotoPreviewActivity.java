/*
 * The activity and its pager adapter share one list, photos: the adapter builds a page per entry,
 * the index line reads its size, and a delete shrinks it and makes every page rebuild. Whatever
 * the list holds when finish runs goes back as the result, so the caller gets the current list
 * even when nothing was deleted.
 */
package com.alrano.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrano.photopicker.intent.PhotoPreviewIntent;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Shows photos one page each, with their number, and, when asked for, a delete button for the
 * shown one. Leaving hands the photos left back to the caller; deleting the last one leaves.
 */
public class PhotoPreviewActivity extends Activity {

    /**
     * Read from the intent; a missing extra becomes an empty list, so getCount and showIndex never
     * meet null.
     */
    private ArrayList<String> photos;
    private ViewPager pager;
    private TextView indexView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_preview);
        photos = getIntent().getStringArrayListExtra(PhotoPreviewIntent.EXTRA_PHOTOS);
        if (photos == null) {
            photos = new ArrayList<>();
        }
        pager = (ViewPager) findViewById(R.id.vp_photo_preview);
        indexView = (TextView) findViewById(R.id.tv_photo_preview_index);
        View deleteButton = findViewById(R.id.btn_photo_preview_delete);
        pager.setAdapter(new PhotoAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex();
            }
        });
        // showIndex is called once more right after this, because ViewPager reports no page change
        // when the item stays the same (for example 0), and the listener alone would leave the
        // index unset.
        pager.setCurrentItem(getIntent().getIntExtra(PhotoPreviewIntent.EXTRA_CURRENT_ITEM, 0));
        showIndex();
        deleteButton.setVisibility(getIntent().getBooleanExtra(PhotoPreviewIntent.EXTRA_HAS_DELETE, false) ? View.VISIBLE : View.GONE);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteShown();
            }
        });
        findViewById(R.id.tv_photo_preview_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void showIndex() {
        // One-based position over the count: on the second of three photos the two arguments are 2
        // and 3.
        indexView.setText(getString(R.string.photo_preview_index, pager.getCurrentItem() + 1, photos.size()));
    }

    private void deleteShown() {
        // Example: with [a, b, c] showing b, removing index 1 leaves [a, c]; after the rebuild the
        // pager stays at 1, shows c, and the index reads 2 of 2.
        photos.remove(pager.getCurrentItem());
        if (photos.isEmpty()) {
            finish();
            return;
        }
        pager.getAdapter().notifyDataSetChanged();
        showIndex();
    }

    @Override
    public void finish() {
        // Every exit through finish passes here, the back view and the last delete included, so
        // RESULT_OK always carries the list as it stands, empty after the last delete.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(PhotoPreviewIntent.EXTRA_RESULT, photos));
        super.finish();
    }

    private class PhotoAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new view per page; it is also the key handed back to the pager, which is why
            // isViewFromObject compares identity.
            ImageView imageView = new ImageView(PhotoPreviewActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(PhotoPreviewActivity.this).load(photos.get(position)).into(imageView);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /** Pages are rebuilt after a delete. */
        @Override
        public int getItemPosition(Object object) {
            // Without this the pager keeps its old pages after notifyDataSetChanged and goes on
            // showing images of photos already removed from the list.
            return POSITION_NONE;
        }
    }
}
