/*
 * Shows a dialog that lists BmiRange items under a title. bindViews finds the title, close icon
 * and list in the layout from getLayoutId, and showInfo fills those views and shows the dialog, so
 * it relies on bindViews having run first. Tapping the close icon dismisses the dialog, then tells
 * the optional callback.
 */
package app.bmi;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norribex.user.R;
import com.norribex.user.adapter.BmiLevelsAdapter;

import java.util.List;

import bmi.BmiRange;
import app.ui.BaseBottomDialog;

public class BmiDialog extends BaseBottomDialog implements View.OnClickListener {

    public RecyclerView levelsView;
    public ImageView closeView;
    public TextView titleView;

    /**
     * Created once per dialog, and each showInfo call hands it a new list.
     */
    public BmiLevelsAdapter levelsAdapter = new BmiLevelsAdapter();

    /**
     * Stays null until setOnClickCallback is called, and onClick checks for null before using it.
     */
    public OnClickCallback clickCallback;

    public BmiDialog(@NonNull Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bmi_info;
    }

    @Override
    public void bindViews(Context context, View contentView) {
        titleView = contentView.findViewById(R.id.tv_title);
        closeView = contentView.findViewById(R.id.iv_close);
        levelsView = contentView.findViewById(R.id.rv_bmi_levels);
        closeView.setOnClickListener(this);

    }

    public void setOnClickCallback(OnClickCallback onClickCallback) {
        this.clickCallback = onClickCallback;
    }

    public void showInfo(String title, List<BmiRange> bmiLevels) {
        titleView.setText(title);
        // Each call sets a new vertical LinearLayoutManager, replacing any earlier one.
        levelsView.setLayoutManager(new LinearLayoutManager(context));
        levelsView.setAdapter(levelsAdapter);
        levelsAdapter.setBmiLevels(bmiLevels);
        // Keeps the list from starting nested scrolls with an enclosing scrolling parent.
        levelsView.setNestedScrollingEnabled(false);
        show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            // The dialog is dismissed first, so onCloseClick runs after it has closed.
            dismiss();
            if (clickCallback != null) {
                clickCallback.onCloseClick();
            }
        }
    }

    public interface OnClickCallback {
        void onLevelSelected(String level);

        void onCloseClick();
    }

}
