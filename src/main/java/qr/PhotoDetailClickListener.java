/*
 * Click listener that, on each click, passes a photo cell and a row position, both fixed at
 * construction, to the view holder's onPhotoClick callback.
 */
package qr;

import android.view.View;

import li.yapp.sdk.features.photo.domain.entity.YLPhotoDetailCell;
import li.yapp.sdk.features.photo.presentation.view.adapter.GridPhotoAdapter;

public final class PhotoDetailClickListener implements View.OnClickListener {
    public final GridPhotoAdapter.ViewHolder holder;
    public final YLPhotoDetailCell photoDetail;
    public final int position;

    public PhotoDetailClickListener(GridPhotoAdapter.ViewHolder viewHolder, YLPhotoDetailCell yLPhotoDetailCell, int i) {
        this.holder = viewHolder;
        this.photoDetail = yLPhotoDetailCell;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The position is the one captured at construction, so if the holder later shows another
        // row, this listener still reports the old value.
        this.holder.onPhotoClick.invoke(this.photoDetail, this.position);
    }
}
