// Stand-in for the PhoneInputView library's view (a phone number field with its country), which no registry
// serves; written from the app's callers. Numbers are read and formatted with libphonenumber.
package com.github.pelrarex.phoneinputview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.github.pelrarex.phoneinputview.events.OnValidEntryListener;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PhoneInputView extends LinearLayout {
    public final List<OnValidEntryListener> validEntryListeners = new ArrayList<>();
    private final EditText editText;
    private String region;

    public PhoneInputView(Context context) {
        this(context, null);
    }

    public PhoneInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        region = Locale.getDefault().getCountry();
        editText = new EditText(context);
        editText.setInputType(android.text.InputType.TYPE_CLASS_PHONE);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                boolean valid = parse() != null;
                for (OnValidEntryListener l : new ArrayList<>(validEntryListeners)) l.onValidEntry(valid);
            }
        });
    }

    private Phonenumber.PhoneNumber parse() {
        try {
            PhoneNumberUtil util = PhoneNumberUtil.getInstance();
            Phonenumber.PhoneNumber n = util.parse(editText.getText().toString(), region == null || region.isEmpty() ? "US" : region);
            return util.isValidNumber(n) ? n : null;
        } catch (Exception e) {
            return null;
        }
    }

    public void addValidEntryListener(OnValidEntryListener listener) {
        validEntryListeners.add(listener);
    }

    /** The typed number in E.164 form ("+14155550123"), or "" while it is not a valid number. */
    public String getFormatedNumber() {
        Phonenumber.PhoneNumber n = parse();
        return n == null ? "" : PhoneNumberUtil.getInstance().format(n, PhoneNumberUtil.PhoneNumberFormat.E164);
    }

    /** Shows a national number for a country (a region code such as "DE"; null keeps the current one). */
    public void setPhoneNumber(String number, String country) {
        if (country != null && !country.isEmpty()) region = country;
        editText.setText(number);
    }

    public void setText(String number) {
        editText.setText(number);
    }

    public EditText getTextInput() {
        return editText;
    }

    public EditText getEditTextView() {
        return editText;
    }
}
