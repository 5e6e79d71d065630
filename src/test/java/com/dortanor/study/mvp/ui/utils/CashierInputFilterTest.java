/*
 * Drives CashierInputFilter through a real EditText under Robolectric. type sets a start text and
 * appends each key as its own insert at the end, so the filter judges one keystroke at a time
 * against the text typed so far, and the tests check which text survives.
 */
package com.dortanor.study.mvp.ui.utils;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CashierInputFilterTest {

    private static String type(String start, String... keys) {
        EditText etMoney = new EditText(RuntimeEnvironment.getApplication());
        etMoney.setText(start);
        // As RewardPayPopup.onCreate installs it.
        etMoney.setFilters(new InputFilter[]{new CashierInputFilter()});
        for (String key : keys) {
            etMoney.getText().insert(etMoney.length(), key);
        }
        return etMoney.getText().toString();
    }

    @Test
    public void amountsKeepAtMostTwoDecimalsAndOnePoint() {
        // Trace: 1, 2, the point, 3 and 4 pass; the 5 would be a third decimal and the last point
        // a second point, so both are dropped.
        assertEquals("12.34", type("", "1", "2", ".", "3", "4", "5", "."));
        // Read against the result, the point typed into the empty field and the second zero are
        // dropped, while 0, the later point and 5 pass.
        assertEquals("0.5", type("", ".", "0", "0", ".", "5"));
    }

    @Test
    public void theAddButtonsTextPassesAndDeletingIsAlwaysAllowed() {
        EditText etMoney = new EditText(RuntimeEnvironment.getApplication());
        etMoney.setFilters(new InputFilter[]{new CashierInputFilter()});
        // setText also runs through the installed filter, so this checks that 3.0, set in one
        // piece, passes whole.
        etMoney.setText("3.0");
        assertEquals("3.0", etMoney.getText().toString());
        // Removing the first character leaves .0 in place; the filter does not block the deletion.
        etMoney.getText().delete(0, 1);
        assertEquals(".0", etMoney.getText().toString());
    }
}
