/*
 * Shows a dialog in which the user toggles the check list's no-show option and picks a stamp
 * style. Both values are stored as ints in the default shared preferences. onCreateDialog reads
 * key_check_list_no_show and key_check_list_stamp to set the controls and tracks the chosen stamp
 * in mStampVal. The setting button writes both keys, reloads the PlayList singleton, calls the
 * listener and closes the dialog. Cancel closes it without writing anything.
 */
package jp.co.telvitia.hiraku.checklist;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceManager;

import jp.co.telvitia.SubetewoHiraku.playlist.PlayList;
import jp.co.telvitia.hiraku.R;

public class CheckListSettingDialogFragment extends DialogFragment {
    public interface SettingDialogListener {
        void onSetting();
    }

    private Context mContext;
    private CheckListSettingDialogFragment.SettingDialogListener mCallback;
    private CheckBox mNoShowCheckBox;
    /**
     * Stamp value to save: 1 for maru, 0 for tablin, matching the key CalendarAdapter reads.
     */
    private int mStampVal;

    /**
     * mContext is used for every preference read and write. The callback may be null. A fragment
     * that the system recreates, e.g. on rotation, takes both from its activity in onCreateDialog.
     */
    public static CheckListSettingDialogFragment newInstance(Context context, CheckListSettingDialogFragment.SettingDialogListener callback) {
        CheckListSettingDialogFragment fragment = new CheckListSettingDialogFragment();
        fragment.mContext = context;
        fragment.mCallback = callback;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // When recreated, the callback stays null unless the activity implements the listener.
        if (mContext == null) {
            mContext = requireActivity();
            if (requireActivity() instanceof SettingDialogListener) {
                mCallback = (SettingDialogListener) requireActivity();
            }
        }
        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.check_list_dialog_fragment_setting);

        mNoShowCheckBox = dialog.findViewById(R.id.noShowCheckBox);
        int noShow = loadPreference("key_check_list_no_show");
        // Only a stored 1 checks the box; a missing key reads as 0.
        mNoShowCheckBox.setChecked(noShow == 1);

        RadioGroup stampRadioGroup = dialog.findViewById(R.id.stampRadioGroup);
        int stamp = loadPreference("key_check_list_stamp");
        // Any value other than 1, including the default 0, selects the tablin button.
        if (stamp == 1) {
            mStampVal = 1;
            stampRadioGroup.check(R.id.stampMaruRadioButton);
        } else {
            mStampVal = 0;
            stampRadioGroup.check(R.id.stampTablinRadioButton);
        }
        stampRadioGroup.setOnCheckedChangeListener((radioGroup, id) -> {
            RadioButton radioButton = stampRadioGroup.findViewById(id);
            // Each radio button's tag must be an integer string; it becomes the saved stamp value.
            mStampVal = Integer.parseInt(radioButton.getTag().toString());
        });

        View cancelButton = dialog.findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(view -> dismiss());

        View settingButton = dialog.findViewById(R.id.settingButton);
        settingButton.setOnClickListener(view -> {
            int value;
            if (mNoShowCheckBox.isChecked()) {
                value = 1;
            } else {
                value = 0;
            }
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so the reload and callback below run after both keys are set.
            savePreference("key_check_list_no_show", value);
            savePreference("key_check_list_stamp", mStampVal);
            PlayList.getInstance().reload(mContext);

            if (mCallback != null) {
                mCallback.onSetting();
            }

            dismiss();
        });

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams wlp = window.getAttributes();
            // Only the width is overridden, from a dimension resource; the height keeps the
            // window's default.
            wlp.width = getResources().getDimensionPixelSize(R.dimen.check_list_setting_dialog_width);
            window.setAttributes(wlp);
        }
        return dialog;
    }

    private int loadPreference(String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);

        // Missing keys read as 0.
        return prefs.getInt(key, 0);
    }

    private void savePreference(String key, int value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        prefs.edit().putInt(key, value).apply();
    }
}
