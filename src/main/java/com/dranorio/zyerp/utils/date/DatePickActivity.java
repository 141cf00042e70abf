/*
 * Shows three wheels for year, month and day and returns the chosen date to the caller as a
 * yyyy-MM-dd string. init fills the year list with 2000 to 2049 and the day list with 1 to 31,
 * binds each list to its wheel through a DataWheelAdapter and selects today. Tapping okk reads the
 * three wheel positions, clamps the day to the real length of that month and sets the result under
 * the extra "date". Tapping noo closes with no result set, so the caller sees RESULT_CANCELED.
 */
package com.dranorio.zyerp.utils.date;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranorio.zyerp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

public class DatePickActivity extends Activity {
    @BindView(R.id.noo)
    TextView noo;
    @BindView(R.id.okk)
    TextView okk;

    @BindView(R.id.loop_year)
    WheelView loopYear;
    @BindView(R.id.loop_month)
    WheelView loopMonth;
    @BindView(R.id.loop_date)
    WheelView loopDate;
    private ArrayList<String> years = new ArrayList<>();
    private ArrayList<String> months = new ArrayList<>(Arrays.asList("1月", "2月", "3月", "4月",
            "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"));
    private ArrayList<String> dates = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_datepick);
        // Binding must come before init, which uses the wheel fields.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        Calendar c = Calendar.getInstance();// 可以对每个时间域单独修改
        int cur_year = c.get(Calendar.YEAR);// 获取当前年份
        int cur_month = c.get(Calendar.MONTH);// 获取当前月份
        int cur_date = c.get(Calendar.DATE);// 获取当前天数

        for (int i=2000;i<2050;i++){
            years.add(String.valueOf(i)+"年");
        }
        for (int i=1;i<32;i++){
            dates.add(String.valueOf(i)+"日");
        }
        DataWheelAdapter adapter_year = new DataWheelAdapter();
        adapter_year.setData(years);
        loopYear.setAdapter(adapter_year);
        // A current year of 2010 selects index 10; the list has no entries outside 2000 to 2049.
        loopYear.setCurrentItem(cur_year-2000);
        DataWheelAdapter adapter_month = new DataWheelAdapter();
        adapter_month.setData(months);
        loopMonth.setAdapter(adapter_month);
        // Calendar.MONTH is zero-based, which matches the list, where index 0 holds 1月.
        loopMonth.setCurrentItem(cur_month);
        DataWheelAdapter adapter_date = new DataWheelAdapter();
        adapter_date.setData(dates);
        loopDate.setAdapter(adapter_date);
        // Day 1 sits at index 0.
        loopDate.setCurrentItem(cur_date-1);
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the bottom_out exit animation with no enter animation for the screen beneath.
        overridePendingTransition(0, R.anim.bottom_out);
    }

    @OnClick({R.id.noo, R.id.okk})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.noo:
                finish();
                break;
            case R.id.okk:
                int i=loopYear.getCurrentItem();
                // years start at 2000, so the item index is the offset from 2000
                String year = String.valueOf(2000+i);
                // The wheel index plus one gives the 1-based month; below 10 it is zero-padded, so
                // index 2 becomes 03.
                int j=loopMonth.getCurrentItem()+1;
                String month=""+j;
                if (j<10){
                    month = "0"+j;
                }
                int k=loopDate.getCurrentItem()+1;
                Calendar cal = Calendar.getInstance();
                // Clearing drops the time and other leftover fields, so getActualMaximum depends
                // only on the chosen year and month.
                cal.clear();
                cal.set(2000+i, j-1, 1);
                // The day wheel always offers 31 days, so an impossible day is pulled down: day 31
                // of month 2 in 2001 becomes 28.
                k = Math.min(k, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                String date = ""+k;
                if (k<10){
                    date = "0"+k;
                }
                Intent it = new Intent();
                // The result looks like 2001-03-05, with month and day padded to two digits.
                it.putExtra("date",year+"-"+month+"-"+date);
                setResult(RESULT_OK, it);
                finish();
                break;
        }
    }
}
