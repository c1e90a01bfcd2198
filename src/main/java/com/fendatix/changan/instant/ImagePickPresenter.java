/*
 * Builds and fills the image views of a photo picker with up to three slots, and starts uploading
 * the chosen files. The constructor's Context is the one setImageSlot uses to load URLs, while the
 * create methods take their own. bindImageUrls maps a URL list onto slots 1 to 3 of two
 * SparseArrays, one holding image views and one holding delete icons. Each filled view is tagged
 * with its URL, which removeImageByTag later matches as text.
 */
package com.fendatix.changan.instant;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fendatix.changan.R;
import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.utils.UploadHelperFactory;
import com.fendatix.changan.view.instant.ObjectResultView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.base.RxBasePresenter;
import com.fendatix.common.utils.android.ImageUtils;
import com.fendatix.common.utils.java.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ImagePickPresenter extends RxBasePresenter<ObjectResultView> {

    private Context context;
    private CarShareApi2 carApi;

    public ImagePickPresenter(Context context) {
        super();
        this.context = context;
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        carApi = ManagerFactory.getFactory().getManager(CarShareApi2.class);
    }

    public List<ImageView> createImageViews(Context context, List<String> imageUrls) {
        List<ImageView> imageViews = new ArrayList<>();
        for (String url : imageUrls) {
            imageViews.add(createImageView(context, url));
        }
        return imageViews;
    }

    /**
     * The URL is stored as the view's tag, which is what removeImageByTag compares against.
     */
    public ImageView createImageView(Context context, String url) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageUtils.loadPicWithPicasso(context, url, imageView);
        imageView.setTag(url);
        return imageView;
    }

    /**
     * Makes one indicator dot with LinearLayout params of 25 by 25 pixels and 15 pixel side
     * margins, so that size applies only inside a LinearLayout.
     */
    public ImageView createDotView(Context context) {
        ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(25, 25);
        params.setMargins(15, 0, 15, 0);
        imageView.setLayoutParams(params);
        imageView.setBackgroundResource(R.mipmap.dot_black);
        return imageView;
    }

    /**
     * Finds the first view whose tag, turned into text with String.valueOf, equals tag, removes it
     * from the list and returns it, or returns null if none matches. The removal inside the
     * for-each is followed at once by return, so the iterator is never advanced after the list has
     * changed.
     */
    public ImageView removeImageByTag(List<ImageView> imageViews, String tag) {
        for (ImageView imageView : imageViews) {
            if (tag.equals(String.valueOf(imageView.getTag()))) {
                Log.i("equel", "true==" + tag + "----" + imageView.getTag().toString());
                imageViews.remove(imageView);
                return imageView;
            }
        }
        return null;
    }

    public void uploadImages(List<String> filePaths) {
        UploadHelperFactory.createUploadHelper().uploadByPath(
                CollectionUtils.map(filePaths, path -> Uri.parse(path).getPath()), new ImageUploadListener(this));
    }

    public void bindImageUrls(List<String> imageUrls, SparseArray<ImageView> ivArr, SparseArray<ImageView> ivDels) {
        Log.i("urls", imageUrls.toString());
        // With n URLs, slots 1 to n show them, slot n+1 shows the add image and later slots are
        // hidden. For example, one URL fills slot 1, puts the add image in slot 2 and hides slot
        // 3. Any size other than 0 to 3 leaves all slots unchanged, and both arrays must hold
        // views at keys 1, 2 and 3.
        switch (imageUrls.size()) {
            case 0:
                setImageSlot(ivArr.get(1), ivDels.get(1), null, true);
                setImageSlot(ivArr.get(2), ivDels.get(2), null, false);
                setImageSlot(ivArr.get(3), ivDels.get(3), null, false);
                break;
            case 1:
                setImageSlot(ivArr.get(1), ivDels.get(1), imageUrls.get(0), true);
                setImageSlot(ivArr.get(2), ivDels.get(2), null, true);
                setImageSlot(ivArr.get(3), ivDels.get(3), null, false);
                break;
            case 2:
                setImageSlot(ivArr.get(1), ivDels.get(1), imageUrls.get(0), true);
                setImageSlot(ivArr.get(2), ivDels.get(2), imageUrls.get(1), true);
                setImageSlot(ivArr.get(3), ivDels.get(3), null, true);
                break;
            case 3:
                setImageSlot(ivArr.get(1), ivDels.get(1), imageUrls.get(0), true);
                setImageSlot(ivArr.get(2), ivDels.get(2), imageUrls.get(1), true);
                setImageSlot(ivArr.get(3), ivDels.get(3), imageUrls.get(2), true);
                break;
        }
    }

    /**
     * A non-empty url is loaded into iv through the stored context, and both views are shown and
     * tagged with it, so delVisible has no effect then. Otherwise the delete icon is hidden and
     * both tags are cleared, so a later tag lookup cannot match this slot.
     */
    private void setImageSlot(ImageView iv, ImageView ivDel, String url, boolean delVisible) {
        if (!TextUtils.isEmpty(url)) {
            ImageUtils.loadUrlToImageView(context, url, iv);
            iv.setVisibility(View.VISIBLE);
            ivDel.setVisibility(View.VISIBLE);
            iv.setTag(url);
            ivDel.setTag(url);
        } else {
            // an empty slot either shows the "add" image or is hidden
            if (delVisible) {
                iv.setImageResource(R.mipmap.ic_add);
                iv.setVisibility(View.VISIBLE);
            } else {
                iv.setVisibility(View.GONE);
            }
            ivDel.setVisibility(View.GONE);
            iv.setTag(null);
            ivDel.setTag(null);
        }
    }
}
