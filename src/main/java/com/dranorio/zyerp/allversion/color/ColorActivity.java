/*
 * A picker screen for a car color that hands its choice back to the activity that started it. On
 * start it reads the "carColor" and "text" extras: a non-empty "text" becomes a visible title, and
 * "carColor" fills the free-text field. Each tap on a preset color label returns that label's
 * trimmed text under the "color" extra with RESULT_OK and closes the screen. Confirm returns the
 * typed text, clear returns an empty string, and the background view and cancel close the screen
 * without a result.
 */
package com.dranorio.zyerp.allversion.color;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.base.BaseActivity;

public class ColorActivity extends BaseActivity {


    /**
     * Set visible only when the "text" extra is non-empty, so any other visibility comes from the
     * layout.
     */
    @BindView(R.id.title)
    TextView mTitle;
    /**
     * Tapping this view closes the screen the same way cancel does.
     */
    @BindView(R.id.view)
    View view;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.clear)
    TextView clear;
    @BindView(R.id.confirm)
    TextView confirm;
    /**
     * For each preset label, the displayed text is the value returned, so editing a label in the
     * layout changes what the caller receives.
     */
    @BindView(R.id.white)
    TextView white;
    @BindView(R.id.gray)
    TextView gray;
    @BindView(R.id.yellow)
    TextView yellow;
    @BindView(R.id.red)
    TextView red;
    @BindView(R.id.purple)
    TextView purple;
    @BindView(R.id.green)
    TextView green;
    @BindView(R.id.brown)
    TextView brown;
    @BindView(R.id.blue)
    TextView blue;
    @BindView(R.id.black)
    TextView black;
    /**
     * Prefilled with the incoming "carColor" extra; confirm returns its trimmed content.
     */
    @BindView(R.id.else_color)
    EditText elseColor;

    @Override
    protected int getLayout() {
        return R.layout.activity_color;
    }

    @Override
    protected void initEventAndData() {
        String carColor = getIntent().getStringExtra("carColor");
        String text = getIntent().getStringExtra("text");
        // StringUtils.isEmpty is true only for null or a zero-length string, so a title made only
        // of spaces is still shown.
        if (!StringUtils.isEmpty(text)) {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(text);
        }

        elseColor.setText(carColor);
    }


    /**
     * Every branch ends in finish(), so any tap on these views closes the screen.
     */
    @OnClick({R.id.view, R.id.white, R.id.gray, R.id.yellow, R.id.red, R.id.purple,
            R.id.green, R.id.brown, R.id.blue, R.id.black, R.id.confirm, R.id.clear, R.id.cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            // No setResult call here or in the cancel branch, so the caller gets Android's default
            // RESULT_CANCELED with no data.
            case R.id.view:
                finish();
                break;
            case R.id.cancel:
                finish();
                break;
            // Unlike cancel, clear reports RESULT_OK with an empty "color", so the caller can tell
            // "remove the color" apart from "leave it unchanged".
            case R.id.clear:
                Intent intentclear = new Intent();
                intentclear.putExtra("color", "");
                setResult(RESULT_OK, intentclear);
                finish();
                break;
            // Returns the typed text trimmed, for example "  Silver " becomes "Silver"; a blank
            // field returns an empty string, just as clear does.
            case R.id.confirm:
                Intent intent_confirm = new Intent();
                intent_confirm.putExtra("color", elseColor.getText().toString().trim());
                setResult(RESULT_OK, intent_confirm);
                finish();
                break;
            case R.id.white:
                Intent intent_white = new Intent();
                intent_white.putExtra("color", white.getText().toString().trim());
                setResult(RESULT_OK, intent_white);
                finish();
                break;
            case R.id.gray:
                Intent intent_gray = new Intent();
                intent_gray.putExtra("color", gray.getText().toString().trim());
                setResult(RESULT_OK, intent_gray);
                finish();
                break;
            case R.id.yellow:
                Intent intent_yellow = new Intent();
                intent_yellow.putExtra("color", yellow.getText().toString().trim());
                setResult(RESULT_OK, intent_yellow);
                finish();
                break;
            case R.id.red:
                Intent intent_red = new Intent();
                intent_red.putExtra("color", red.getText().toString().trim());
                setResult(RESULT_OK, intent_red);
                finish();
                break;
            case R.id.purple:
                Intent intent_purple = new Intent();
                intent_purple.putExtra("color", purple.getText().toString().trim());
                setResult(RESULT_OK, intent_purple);
                finish();
                break;
            case R.id.green:
                Intent intent_green = new Intent();
                intent_green.putExtra("color", green.getText().toString().trim());
                setResult(RESULT_OK, intent_green);
                finish();
                break;
            case R.id.brown:
                Intent intent_brown = new Intent();
                intent_brown.putExtra("color", brown.getText().toString().trim());
                setResult(RESULT_OK, intent_brown);
                finish();
                break;
            case R.id.blue:
                Intent intent_blue = new Intent();
                intent_blue.putExtra("color", blue.getText().toString().trim());
                setResult(RESULT_OK, intent_blue);
                finish();
                break;
            case R.id.black:
                Intent intent_black = new Intent();
                intent_black.putExtra("color", black.getText().toString().trim());
                setResult(RESULT_OK, intent_black);
                finish();
                break;
        }
    }
}
