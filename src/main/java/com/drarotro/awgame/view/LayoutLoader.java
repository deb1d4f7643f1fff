package com.drarotro.awgame.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.drarotro.awgame.utils.NetWorkUtils;

import lombok.RequiredArgsConstructor;
import lombok.Setter;

@RequiredArgsConstructor
public class LayoutLoader {
    private final Context context;
    private final int layoutId;
    @Setter
    private OnReloadListener onReloadListener;

    public interface OnReloadListener {
        void onReloadSuccess(ViewGroup parent);
    }

    public void load() {
        View view;
        if (NetWorkUtils.isNetworkConnected(context)) {
            view = View.inflate(context, layoutId, null);
            onReloadListener.onReloadSuccess((ViewGroup) view);
        } else {
            view = new Button(context);
            ((Button) view).setText("网络错误，重新加载");
            view.setOnClickListener(v -> load());
        }
        ((Activity) context).setContentView(view);
    }
}
