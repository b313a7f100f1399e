/*
 * Watches an AutoCompleteTextView, showing the clear icon while it holds text and hiding it when
 * it is empty. For the flags "11", "6" and "16", it trims input back once it exceeds that many
 * characters. onTextChanged keeps the current text in temp, and afterTextChanged reads it together
 * with the cursor position.
 */
package com.example.administrator.wechatstorevip.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.Toast;

public class TextWatcherUtils implements TextWatcher {
    private CharSequence temp;

    private int editStart;
    private int editEnd;
    private AutoCompleteTextView text;
    private Context mContext;
    private ImageView deletephone;
    /**
     * Selects the length cap. Any value other than the three handled flags leaves only the
     * clear-icon toggling.
     */
    private String czFlag;

    public TextWatcherUtils(AutoCompleteTextView et, Context context, ImageView deletephone, String czFlag) {
        this.text = et;
        this.mContext = context;
        this.deletephone = deletephone;
        this.czFlag = czFlag;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Saved for afterTextChanged, which runs after this method and tests the text's length.
        temp = s;
    }

    @Override
    public void afterTextChanged(Editable s) {

        this.editStart = text.getSelectionStart();
        this.editEnd = text.getSelectionEnd();
        if (temp.length() > 0) {
            this.deletephone.setVisibility(View.VISIBLE);
            if (this.czFlag.equals(StringUtils.NullToStr("11"))) {
                if (temp.length() > 11) {
                    Toast.makeText(mContext, "输入的字数已经超过了11位限制！", Toast.LENGTH_SHORT).show();
                    // Deletes the character just before the cursor, plus any selected text, then
                    // writes the text back and returns the cursor to the saved start. For example,
                    // with the 11 flag and the cursor after a twelfth character, delete(11, 12)
                    // drops that character.
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    text.setText(s);
                    text.setSelection(tempSelection);
                }
            } else if (this.czFlag.equals(StringUtils.NullToStr("6"))) {
                if (temp.length() > 6) {
                    Toast.makeText(mContext, "输入的字数已经超过了最大6位限制！", Toast.LENGTH_SHORT).show();
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    text.setText(s);
                    text.setSelection(tempSelection);
                }
            } else if (this.czFlag.equals(StringUtils.NullToStr("16"))) {
                if (temp.length() > 16) {
                    Toast.makeText(mContext, "输入的密码已经超过了16位限制！", Toast.LENGTH_SHORT).show();
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    text.setText(s);
                    text.setSelection(tempSelection);
                }
            }
        } else {
            this.deletephone.setVisibility(View.GONE);
        }

    }

}
