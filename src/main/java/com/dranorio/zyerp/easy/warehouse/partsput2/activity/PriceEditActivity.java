/*
 * Edits a price and a count for one list entry and returns both, with the entry's position, to the
 * screen that started it. If the intent has any "type" extra, the price label and field are hidden
 * and the extra view is shown, so only the count is edited; otherwise the price field is
 * prefilled. OK returns trimmed text with RESULT_OK, and cancel finishes without setting a result.
 */
package com.dranorio.zyerp.easy.warehouse.partsput2.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranorio.zyerp.R;
import com.dranorio.zyerp.base.BaseActivity;

public class PriceEditActivity extends BaseActivity {

    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.price)
    EditText price;
    @BindView(R.id.count)
    EditText count;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.no)
    TextView no;
    @BindView(R.id.view)
    View view;

    private int position;
    @Override
    protected int getLayout() {
        return R.layout.activity_price_edit;
    }

    @Override
    protected void initEventAndData() {

        if (getIntent().getStringExtra("type")!=null){
            text.setVisibility(View.GONE);
            price.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
        }else {
            String s = getIntent().getStringExtra("price");
            price.setText(s);
        }
        // Defaults to -1 when the caller sends no position, and is returned unchanged on OK.
        position = getIntent().getIntExtra("position", -1);

        String s1 = getIntent().getStringExtra("count");
        count.setText(s1);



    }

    @OnClick({R.id.no, R.id.ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.no:
                // No result is set, so the caller receives RESULT_CANCELED and no extras.
                finish();
                break;
            case R.id.ok:

                Intent intent = new Intent();
                intent.putExtra("position", position);
                // In the "type" mode the price field is hidden and is never filled here.
                intent.putExtra("price",price.getText().toString().trim());
                intent.putExtra("count",count.getText().toString().trim());
                setResult(RESULT_OK,intent);
                finish();
                break;
            default:
                break;
        }
    }
}
