/*
 * Holds two small view builders. Each inflates a layout without attaching it to the container,
 * keeps references to its child views and offers chainable setters, so the caller must add
 * getView() to a parent itself. FlowTextItem wraps a single text label. CustomerServiceItem adds
 * an icon and routes clicks on its root view through ItemClickForwarder to its listener field.
 */
package com.fendatix.changan.utils;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendatix.changan.R;

public class ViewFactories {

    public static class FlowTextItem {

        private View view;

        private Context context;

        private TextView textView;

        private FlowTextItem(Context context, @Nullable ViewGroup container) {
            this.context = context;
            // Passing the container with attachToRoot false lets the inflater use the container's
            // layout params while leaving the view detached; container may be null.
            view = LayoutInflater.from(context).inflate(R.layout.flowlayout_text_item, container, false);
            textView = (TextView) view.findViewById(R.id.primary);
        }

        public static FlowTextItem create(Context context, @Nullable ViewGroup container) {
            return new FlowTextItem(context, container);
        }

        public FlowTextItem setText(CharSequence text) {
            textView.setText(text);
            return this;
        }

        /**
         * TextView.setTextSize(float) reads the value in scaled pixels.
         */
        public FlowTextItem setTextSize(float textSize) {
            textView.setTextSize(textSize);
            return this;
        }

        public View getView() {
            return view;
        }

    }

    public static class CustomerServiceItem {

        private View view;

        private Context context;

        private ImageView iconView;

        private TextView textView;

        /**
         * Package-private so code in this package can assign it. It must be non-null before a
         * click, because the forwarder calls it directly, and reset sets it back to null.
         */
        ItemClickListener listener;

        private CustomerServiceItem(Context context, @Nullable ViewGroup container) {
            this.context = context;
            view = LayoutInflater.from(context).inflate(R.layout.customer_service, container, false);
            iconView = (ImageView) view.findViewById(R.id.ivPrimary);
            textView = (TextView) view.findViewById(R.id.secondary);
            view.setOnClickListener(new ItemClickForwarder(this));
        }

        public void reset() {
            listener = null;
        }

        public static CustomerServiceItem create(Context context, @Nullable ViewGroup container) {
            return new CustomerServiceItem(context, container);
        }

        public CustomerServiceItem setIconResource(int resId) {
            iconView.setImageResource(resId);
            return this;
        }

        public CustomerServiceItem setText(CharSequence text) {
            // Plain setText also sets the color to white, replacing any color set earlier.
            return setTextAndColor(text, Color.WHITE);
        }

        public CustomerServiceItem setTextAndColor(CharSequence text, @ColorInt int textColor) {
            textView.setText(text);
            textView.setTextColor(textColor);
            return this;
        }

        public CustomerServiceItem setTextSize(float textSize) {
            textView.setTextSize(textSize);
            return this;
        }

        public View getView() {
            return view;
        }

        public interface ItemClickListener {

            void onItemClick();
        }
    }
}
