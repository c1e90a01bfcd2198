/*
 * Shows a bottom-anchored dialog that pages through month grids with a price label list. A Builder
 * holds the context, a comma-separated price string, a comma-separated yyyyMMdd date string and a
 * month count. create() makes the dialog once, and setter calls made after that re-run refresh()
 * on the same dialog. onCreate finds the views, wires the close and month-arrow buttons, then
 * calls refresh(), which parses dates and prices and rebuilds one page per month. The page-change
 * and arrow listeners read calendars, pageViews, viewPager and monthText directly, so
 * calendars.get(i) must stay the month shown on page i.
 */
package com.fendatix.changan.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.ui.adapter.CalendarAdapter;
import com.fendatix.changan.ui.adapter.ViewListPagerAdapter;
import com.fendatix.changan.utils.DateUtils;
import com.fendatix.changan.utils.GridSpacingDecoration;
import com.fendatix.changan.widget.materialcalendarview.CalendarDay;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarDialog extends Dialog {

    /**
     * Days parsed from Builder.dates, leaving out today's date; cleared and refilled by
     * loadSelectedDays on every refresh.
     */
    private ArrayList<CalendarDay> selectedDays;
    /**
     * One entry per comma-separated piece of Builder.prices with 元 appended; the same list
     * instance is handed to every month's CalendarAdapter.
     */
    private ArrayList<String> priceLabels;
    private Builder builder;
    private ImageView closeButton;
    private ImageView previousMonthButton;
    private ImageView nextMonthButton;
    /**
     * Package-private so the page-change and month-arrow listeners can read and update these
     * views.
     */
    TextView monthText;
    ViewPager viewPager;
    /**
     * Set on the first refresh and reused after that, so later refreshes keep the same starting
     * month.
     */
    private CalendarDay today;
    List<View> pageViews;
    private ViewListPagerAdapter pagerAdapter;
    /**
     * Calendar for each page, at the same index as its view in pageViews.
     */
    List<Calendar> calendars;

    public CalendarDialog(@NonNull Builder builder) {
        super(builder.context, R.style.DialogStyleBottom);
        this.builder = builder;
    }

    private void initViews() {
        closeButton = (ImageView) findViewById(R.id.dialogClose);
        previousMonthButton = (ImageView) findViewById(R.id.oldMonth);
        nextMonthButton = (ImageView) findViewById(R.id.nextMonth);
        monthText = (TextView) findViewById(R.id.curMonth);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
    }

    /**
     * Guarding on isShowing turns repeated close taps or extra dismiss calls into no-ops.
     */
    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_calendar_price);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Content height plus bottom gravity keeps the dialog at the screen's bottom edge at
            // its natural height.
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
        // Views must be found before listeners are bound and before refresh, because refresh uses
        // viewPager and monthText.
        initViews();
        bindListeners();
        refresh();
    }

    /**
     * Guarding on isShowing makes a second show call a no-op.
     */
    @Override
    public void show() {
        if (!isShowing()) {
            super.show();
        }
    }

    private void loadPriceLabels() {
        if (priceLabels == null) {
            priceLabels = new ArrayList<>();
        } else {
            priceLabels.clear();
        }
        // A null or empty price string leaves the list empty. For example, "99,120" gives "99元"
        // and "120元", and split drops a trailing empty piece, so "99," gives only "99元".
        if (!TextUtils.isEmpty(builder.prices)) {
            String[] symbols = builder.prices.split(",");
            if (symbols != null && symbols.length > 0) {
                for (int i = 0; i < symbols.length; i++) {
                    priceLabels.add(symbols[i] + "元");
                }
            }
        }
    }


    private void refresh() {
        // Only the first refresh sets today.
        if (today == null) {
            today = CalendarDay.today();
        }
        // Dates and prices are loaded before setupPages, which passes priceLabels to each page's
        // adapter.
        loadSelectedDays();
        loadPriceLabels();
        setupPages();
    }

    private void loadSelectedDays() {
        if (selectedDays == null) {
            selectedDays = new ArrayList<>();
        } else {
            selectedDays.clear();
        }
        if (!TextUtils.isEmpty(builder.dates)) {

            // Unless the first comma is at index 1, the string is split on commas and each piece
            // is parsed on its own; a string with no comma also takes this branch and gives one
            // piece.
            if (builder.dates.indexOf(",") != 1) {
                String[] symbols = builder.dates.split(",");
                for (int i = 0; i < symbols.length; i++) {
                    try {
                        // Each piece must start with a yyyyMMdd date; a piece that fails to parse
                        // is logged and skipped, and the other pieces are still added.
                        Date date = new SimpleDateFormat("yyyyMMdd").parse(symbols[i]);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);

                        CalendarDay day = CalendarDay.from(calendar);
                        // A listed date equal to today is not added.
                        if (!CalendarDay.today().equals(day)) {
                            selectedDays.add(day);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    Date date = new SimpleDateFormat("yyyyMMdd").parse(builder.dates);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    CalendarDay day = CalendarDay.from(calendar);
                    // Same rule as the split branch: a date equal to today is not added.
                    if (!CalendarDay.today().equals(day)) {
                        selectedDays.add(day);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void bindListeners() {
        // Closing goes through the guarded dismiss above.
        closeButton.setOnClickListener(view -> dismiss());
        previousMonthButton.setOnClickListener(new PrevMonthClickListener(this));
        nextMonthButton.setOnClickListener(new NextMonthClickListener(this));
    }

    private void setupPages() {
        // Both lists are created together and cleared together so their indices stay paired.
        if (pageViews == null) {
            pageViews = new ArrayList<>();
            calendars = new ArrayList<>();
        } else {
            pageViews.clear();
            calendars.clear();
        }
        LayoutInflater inflater = LayoutInflater.from(builder.context);
        // Builds one page per month; with the default count of 2 this is the current month and the
        // next one.
        for (int i = 0; i < builder.monthCount; i++) {
            Calendar calendar = Calendar.getInstance();
            // Each page starts from now and sets the month to today's month plus i; a lenient
            // Calendar carries a month past the year's end into the following year.
            calendar.set(Calendar.MONTH, today.getMonth() + i);
            View view = inflater.inflate(R.layout.fragment_canlendar, null);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            recyclerView.addItemDecoration(new GridSpacingDecoration(0, 0));
            // Seven columns, one per weekday.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 7));
            recyclerView.setAdapter(new CalendarAdapter(getContext(), calendar, priceLabels));
            calendars.add(calendar);
            pageViews.add(view);
        }

        pagerAdapter = new ViewListPagerAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);
        // Keeping up to three pages on each side alive means that, with the default two months, no
        // page view is destroyed while swiping.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setOnPageChangeListener(new CalendarPageChangeListener(this));

        // The title starts at the first page's month; if monthCount is 0, calendars is empty and
        // get(0) throws IndexOutOfBoundsException.
        Calendar calendar = calendars.get(0);
        String dateText = DateUtils.getYear(calendar) + "年" + DateUtils.getMonth(calendar) + "月";
        monthText.setText(dateText);
    }

    /**
     * Collects the dialog's inputs and keeps the one dialog it creates, so every setter called
     * after create refreshes that same dialog.
     */
    public static class Builder {
        private Context context;

        private String prices;
        private String dates;
        /**
         * Two months are shown unless setMonthCount changes it.
         */
        private int monthCount = 2;
        private CalendarDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPrices(String prices) {
            this.prices = prices;
            if (dialog != null) {
                dialog.refresh();
            }
            return this;
        }

        public Builder setDates(String dates) {
            this.dates = dates;
            if (dialog != null) {
                dialog.refresh();
            }
            return this;
        }

        public Builder setMonthCount(int monthCount) {
            this.monthCount = monthCount;
            if (dialog != null) {
                dialog.refresh();
            }
            return this;
        }

        /**
         * Repeat calls return the same instance, so one builder is bound to one dialog.
         */
        public CalendarDialog create() {
            if (dialog == null) {
                dialog = new CalendarDialog(this);
            }
            return dialog;
        }
    }
}
