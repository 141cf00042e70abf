/*
 * Binds each chart item to one card with a title, three period views and a column chart. The
 * period views are registered as child clicks, so taps reach the listener that ChartActivity sets
 * on this adapter. setCgChart turns the item's point list into one single-value column per point,
 * labels each x position with the point's time, and shows no left axis.
 */
package com.dranorio.zyerp.allversion.chart;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranorio.zyerp.R;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.view.ColumnChartView;

public class ChartAdapter extends BaseQuickAdapter<ChartBean.DataBeanX, BaseViewHolder> {
    private boolean hasLabels = false;
    /**
     * Left false, so every column shows its value label, not only the selected one.
     */
    private boolean hasLabelForSelected = false;
    /**
     * Rebuilt on each setCgChart call, so it only ever holds the chart of the most recently bound
     * card.
     */
    private ColumnChartData data;

    public ChartAdapter(int layoutResId, @Nullable List<ChartBean.DataBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChartBean.DataBeanX item) {
        // Without these registrations the day, week and month views would not report taps to
        // ChartActivity.
        helper.addOnClickListener(R.id.chart_cg_day).addOnClickListener(R.id.chart_cg_week).addOnClickListener(R.id.chart_cg_month);
        helper.setText(R.id.chart_cg_title, item.getMsg());
        ColumnChartView columnChartView = helper.getView(R.id.home_cg_chart);
        // Zoom is turned off so that touches on the chart do not rescale it.
        columnChartView.setZoomEnabled(false);
        setCgChart(columnChartView, item.getData());
    }

    private void setCgChart(ColumnChartView chartView, List<ChartBean.DataBeanX.DataBean> childBeen) {
        // One column per point, so an empty list gives a chart with no columns.
        int numColumns = childBeen.size();

        List<Column> columns = new ArrayList<>();
        List<SubcolumnValue> values;
        List<AxisValue> axisValues = new ArrayList<>();

        for (int i = 0; i < numColumns; ++i) {
            ChartBean.DataBeanX.DataBean chartModel = childBeen.get(i);
            values = new ArrayList<>();
            //柱体颜色改变
            values.add(new SubcolumnValue(chartModel.getDatas(), 0xFF46C0FE));
            Column column = new Column(values);
            column.setHasLabels(true);
            column.setHasLabelsOnlyForSelected(hasLabelForSelected);
            columns.add(column);
            // Column i sits at x value i and is labelled with its time, for example the first
            // point at x 0.
            axisValues.add(new AxisValue(i).setLabel(chartModel.getTime()));
        }

        data = new ColumnChartData(columns);
        // Each column fills 40% of its slot, which leaves gaps between the bars.
        data.setFillRatio(0.4f);
        Axis axisY = new Axis();
        axisY.setHasLines(false);
        axisY.setMaxLabelChars(4);
        Axis axisX = new Axis();
        axisX.setHasLines(false);
        axisX.setValues(axisValues);
        data.setAxisXBottom(axisX);
        // No left axis is drawn, so the values appear only as labels on the columns.
        data.setAxisYLeft(null);
        chartView.setColumnChartData(data);
    }
}
