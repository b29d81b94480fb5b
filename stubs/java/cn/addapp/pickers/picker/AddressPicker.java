/*
 * Stand-in for the android-pickers library (cn.addapp.pickers), which no registry here serves:
 * only the members the app calls, written from its callers.
 */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import cn.addapp.pickers.entity.AreaItem;
import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.listeners.OnLinkageListener;

/**
 * A bottom dialog with three linked wheels (province, city, county) and 取消 / 确定. Turning a wheel
 * refills the wheels after it; the county wheel is hidden for a city without counties, and 确定
 * then reports a null county.
 */
public class AddressPicker {
    private final Activity mActivity;
    private final List<Province> mProvinces = new ArrayList<>();
    private OnLinkageListener mListener;
    private Dialog mDialog;
    private NumberPicker mProvinceWheel;
    private NumberPicker mCityWheel;
    private NumberPicker mCountyWheel;

    public AddressPicker(Activity activity, List<Province> provinces) {
        mActivity = activity;
        if (provinces != null) {
            for (Province p : provinces) {
                if (p != null) mProvinces.add(p);
            }
        }
    }

    public void setOnLinkageListener(OnLinkageListener listener) {
        mListener = listener;
    }

    public void show() {
        if (mProvinces.isEmpty()) return;
        LinearLayout wheels = new LinearLayout(mActivity);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        mProvinceWheel = newWheel(wheels);
        mCityWheel = newWheel(wheels);
        mCountyWheel = newWheel(wheels);
        mProvinceWheel.setOnValueChangedListener((picker, oldVal, newVal) -> fillCities(0));
        mCityWheel.setOnValueChangedListener((picker, oldVal, newVal) -> fillCounties(0));
        // Every wheel starts at its first entry and nothing here picks another start, whereas the
        // library's AddressPicker can be given a province, city and county to show selected when
        // it opens.
        setItems(mProvinceWheel, mProvinces, 0);
        fillCities(0);

        LinearLayout buttons = new LinearLayout(mActivity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = newButton(buttons, "取消");
        Button confirm = newButton(buttons, "确定");
        cancel.setOnClickListener(v -> mDialog.dismiss());
        confirm.setOnClickListener(v -> {
            mDialog.dismiss();
            if (mListener != null) {
                mListener.onAddressPicked(getSelectedProvince(), getSelectedCity(), getSelectedCounty());
            }
        });

        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mDialog = new Dialog(mActivity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mDialog.show();
    }

    public Province getSelectedProvince() {
        return mProvinces.get(mProvinceWheel.getValue());
    }

    public City getSelectedCity() {
        List<City> cities = getSelectedProvince().getCities();
        return cities == null || cities.isEmpty() ? null : cities.get(mCityWheel.getValue());
    }

    public County getSelectedCounty() {
        City city = getSelectedCity();
        List<County> counties = city == null ? null : city.getCounties();
        return counties == null || counties.isEmpty() ? null : counties.get(mCountyWheel.getValue());
    }

    private void fillCities(int index) {
        List<City> cities = getSelectedProvince().getCities();
        setItems(mCityWheel, cities, index);
        fillCounties(0);
    }

    private void fillCounties(int index) {
        City city = getSelectedCity();
        setItems(mCountyWheel, city == null ? null : city.getCounties(), index);
    }

    private static void setItems(NumberPicker wheel, List<? extends AreaItem> items, int index) {
        int size = items == null ? 0 : items.size();
        wheel.setVisibility(size == 0 ? android.view.View.GONE : android.view.View.VISIBLE);
        String[] names = new String[Math.max(size, 1)];
        names[0] = "";
        for (int i = 0; i < size; i++) {
            names[i] = String.valueOf(items.get(i));
        }
        // The displayed values must be cleared before the range shrinks below their count.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(Math.min(index, names.length - 1));
        wheel.setWrapSelectorWheel(false);
    }

    private NumberPicker newWheel(LinearLayout parent) {
        NumberPicker wheel = new NumberPicker(mActivity);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    private Button newButton(LinearLayout parent, String text) {
        Button button = new Button(mActivity);
        button.setText(text);
        parent.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }
}
