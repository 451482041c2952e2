// Stand-in for the PhoneInputView of the phone-input library the app ships renamed
// (com.github.pelrarex.phoneinputview), which no registry serves. Written from its callers: a
// LinearLayout whose child 0 is a LinearLayout holding the country dialing code and, as child 1,
// the AppCompatEditText the number is typed in; valid-entry listeners; the number in E.164 form.
// The number checks are handed on to libphonenumber (com.googlecode.libphonenumber:libphonenumber).
package com.github.pelrarex.phoneinputview;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.github.pelrarex.phoneinputview.events.OnValidEntryListener;

import java.util.ArrayList;
import java.util.List;

public class PhoneInputView extends LinearLayout {
    private CountryConfigurator config = new CountryConfigurator();
    private final List<OnValidEntryListener> validEntryListeners = new ArrayList<>();
    private final LinearLayout container;
    private final TextView countryView;
    private final AppCompatEditText editText;
    private String country = "US";
    private boolean valid = false;

    public PhoneInputView(Context context) {
        this(context, null);
    }

    public PhoneInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        container = new LinearLayout(context);
        container.setOrientation(HORIZONTAL);
        countryView = new TextView(context);
        editText = new AppCompatEditText(context);
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
        editText.setSingleLine(true);
        container.addView(countryView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        container.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                checkEntry();
            }
        });
        showCountry();
    }

    public CountryConfigurator getConfig() {
        return config;
    }

    /** Takes the default country of the configurator, read when a number has no "+" prefix. */
    public void setConfig(CountryConfigurator config) {
        this.config = config;
        if (config != null && config.defaultCountry != null && !config.defaultCountry.isEmpty()) {
            country = config.defaultCountry.toUpperCase();
        }
        showCountry();
        checkEntry();
    }

    public List<OnValidEntryListener> getValidEntryListeners() {
        return validEntryListeners;
    }

    public void addValidEntryListener(OnValidEntryListener listener) {
        validEntryListeners.add(listener);
    }

    public AppCompatEditText getEditTextView() {
        return editText;
    }

    public AppCompatEditText getTextInput() {
        return editText;
    }

    public void setText(String number) {
        editText.setText(number);
    }

    /** The number and the region it belongs to; a null region keeps the current one. */
    public void setPhoneNumber(String number, String region) {
        if (region != null && region.length() == 2) {
            country = region.toUpperCase();
            showCountry();
        }
        editText.setText(number);
    }

    public boolean isValid() {
        return valid;
    }

    /** The typed number in E.164 form ("+15551234567") while it is a valid number, else null. */
    public String getFormatedNumber() {
        String e164 = PhoneNumbers.toE164(editText.getText() == null ? "" : editText.getText().toString(), country);
        return e164 != null && PhoneNumbers.isValid(e164) ? e164 : null;
    }

    private void showCountry() {
        int code = PhoneNumbers.dialCode(country);
        countryView.setText(code > 0 ? country + " +" + code : country);
    }

    private void checkEntry() {
        boolean now = getFormatedNumber() != null;
        valid = now;
        for (OnValidEntryListener listener : new ArrayList<>(validEntryListeners)) {
            listener.onValidEntry(now);
        }
    }
}
