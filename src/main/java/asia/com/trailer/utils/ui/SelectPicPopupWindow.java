/*
 * Popup offering two photo sources, inflated from popup_select_pic, full screen width and as tall
 * as its content. Both buttons share the caller's listener, which must tell them apart by the
 * clicked view's id; showing the window is left to the caller.
 */
package asia.com.trailer.utils.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import asia.com.trailer.R;

/**
 * 选择图片弹出框: 拍照 or 从相册选择; both buttons go to the caller's listener.
 */
public class SelectPicPopupWindow extends PopupWindow {

    public SelectPicPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        // A null root drops the layout root's own size params, so width and height are set on the
        // window below.
        View menuView = LayoutInflater.from(context).inflate(R.layout.popup_select_pic, null);
        Button takePhotoBtn = (Button) menuView.findViewById(R.id.takePhotoBtn);
        Button pickPhotoBtn = (Button) menuView.findViewById(R.id.pickPhotoBtn);
        takePhotoBtn.setOnClickListener(itemsOnClick);
        pickPhotoBtn.setOnClickListener(itemsOnClick);

        setContentView(menuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable with a background, so a touch outside or back closes it.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
