/*
 * Shows one schedule step and forwards taps to its BaseSchedulePresenter. initData wires the time
 * grid and the confirm button, then hands selectedItem to the presenter. The presenter answers
 * through bindSetting, which fills the texts and the image and loads the time sections into the
 * adapter. Each change of selection comes back as refreshSchedule, which enables confirm only when
 * a position is picked and redraws the grid. setSelectedItem, once the view exists, pushes a new
 * item through the same path.
 */
package com.renrazo.campai.entrance.base;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.renrazo.campai.R;
import com.renrazo.campai.entrance.landing.schedule.ScheduleAdapter;
import com.renrazo.campai.model.nano.ClassTimeSetting;
import com.renrazo.campai.xspace.common.BaseFragment;
import com.bytedance.eai.imageloader.EZImageView;
import com.renrazo.toast.ToastUtils;

/**
 * A schedule step: title, subtitle and picture of the offer, the class times as a grid (one is
 * picked) and a confirm button; the presenter submits the pick. The step's data comes in
 * {@link #selectedItem} before the view is created.
 */
public abstract class BaseScheduleFragment extends BaseFragment<BaseSchedulePresenter> implements BaseScheduleView {
    /** The data the host hands over (the order's config or the user's landing). */
    public Object selectedItem;
    private ScheduleAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.d5;
    }

    @Override
    public void initData(View view, Bundle savedInstanceState) {
        onViewCreated10(view, savedInstanceState);
    }

    public void onViewCreated10(View view, Bundle bundle) {
        GridView grid = (GridView) findViewCached(R.id.jj);
        // The adapter must exist before onItemReady runs below, because bindSetting and
        // refreshSchedule both use it.
        adapter = new ScheduleAdapter(requireContext(), false);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, v, position, id) -> presenter.selectTimeSection(position));
        View confirm = findViewCached(R.id.dr);
        // Starts disabled; refreshSchedule enables it once the presenter holds a picked position.
        confirm.setEnabled(false);
        confirm.setOnClickListener(v -> presenter.onConfirmClick());
        // Called last because the presenter may answer at once with bindSetting, which needs the
        // grid, adapter and button set up above.
        presenter.onItemReady(selectedItem);
    }

    public Object getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(Object item) {
        selectedItem = item;
        // Before the view exists the item is only stored, and initData delivers it later;
        // afterwards it goes to the presenter straight away.
        if (getView() != null && presenter != null) {
            presenter.onItemReady(item);
        }
    }

    @Override
    public void bindSetting(ClassTimeSetting setting) {
        // Ignored before the view exists or with a null setting, leaving the screen as it was.
        if (getView() == null || setting == null) {
            return;
        }
        TextView title = (TextView) findViewCached(R.id.a8g);
        TextView subtitle = (TextView) findViewCached(R.id.a87);
        TextView hint = (TextView) findViewCached(R.id.a78);
        if (setting.scheduleOption != null) {
            title.setText(setting.scheduleOption.getTitle());
            subtitle.setText(setting.scheduleOption.getSubtitle());
            if (setting.scheduleOption.scheduleImage != null) {
                EntranceCallsKt.loadEntranceImage((EZImageView) findViewCached(R.id.ke),
                        setting.scheduleOption.scheduleImage.getImageUrl());
            }
        }
        // Set to empty when there is no class time option, so an earlier title does not stay on
        // screen.
        hint.setText(setting.classTimeOption != null ? setting.classTimeOption.getTitle() : "");
        // The adapter takes the presenter's current sections, and refreshSchedule then sets the
        // confirm state to match the presenter's pick.
        adapter.setData(presenter.getTimeSections(), presenter);
        refreshSchedule();
    }

    @Override
    public void refreshSchedule() {
        View confirm = findViewCached(R.id.dr);
        if (confirm != null) {
            // A position of -1 means nothing is picked. For example, when no recommended section
            // falls in range, confirm stays disabled until a tap.
            confirm.setEnabled(presenter.getSelectedPosition() >= 0);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String content) {
        ToastUtils.INSTANCE.show(getContext(), content);
    }

    @Override
    public void dismissMessage() {
    }
}
