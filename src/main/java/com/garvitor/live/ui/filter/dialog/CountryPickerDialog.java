/*
 * Lists the countries from AppSettings in a vertical RecyclerView and checks the row at the
 * position given to create. A tap reports its row index to the item listener and then closes the
 * dialog. Any dismissal, whether by a tap or otherwise, is passed on to the dismiss listener.
 * Because the selection call comes before the dismiss, a caller can store the index in
 * onItemSelected and act on it in onDismiss.
 */
package com.garvitor.live.ui.filter.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvitor.live.api.model.CountryItem;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.databinding.CountryPickerDialogBinding;
import com.garvitor.live.ui.home.adapter.SelectableUserAdapter;

import java.util.ArrayList;

/**
 * The hot feed's country picker: the countries of AppSettings' list (a locked one marked), the
 * one at the current position checked. A tap on a row reports its position and closes the dialog;
 * the caller applies the choice when it is dismissed.
 */
public class CountryPickerDialog extends DialogFragment {

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    private FragmentManager fragmentManager;
    private int currentPosition;
    private OnItemSelectedListener onItemSelectedListener;
    private DialogInterface.OnDismissListener onDismissListener;

    /**
     * Both values are set in fields before the dialog is shown; showDialog and onCreateView read
     * them later.
     */
    public static CountryPickerDialog create(FragmentManager fragmentManager, int currentPosition) {
        CountryPickerDialog dialog = new CountryPickerDialog();
        dialog.fragmentManager = fragmentManager;
        dialog.currentPosition = currentPosition;
        return dialog;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        onDismissListener = listener;
    }

    public void showDialog() {
        show(fragmentManager, "CountryPickerDialog");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        CountryPickerDialogBinding binding = CountryPickerDialogBinding.inflate(inflater, container, false);
        ArrayList<CountryItem> countries = AppSettings.getInstance().getCountryList();
        // Writes each item's selected flag so that at most one row is checked. Example: with 5
        // countries and currentPosition 2, only item 2 is true. A position outside 0 to size-1
        // leaves none checked.
        for (int i = 0; i < countries.size(); i++) {
            countries.get(i).setSelected(i == currentPosition);
        }
        SelectableUserAdapter adapter = new SelectableUserAdapter();
        adapter.setNewData(countries);
        // The index is the adapter position, which matches the index in the AppSettings list set
        // just above.
        adapter.setOnItemClickListener((a, view, position) -> {
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(position);
            }
            // This dismisses even when no listener is set. dismissAllowingStateLoss does not throw
            // if the host's state was already saved.
            dismissAllowingStateLoss();
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Runs on every dismissal, including the one after a tap, so the dismiss listener always
        // follows onItemSelected when a row was picked.
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
