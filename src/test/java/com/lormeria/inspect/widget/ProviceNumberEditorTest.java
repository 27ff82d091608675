/*
 * Builds the plate keyboard directly around an EditText. While the field is empty it offers only
 * province keys, and after a province only letters and digits. Typing "AD123456" after "浙" gives
 * "浙AD12345", because the ninth character is refused. Seven deletes leave "浙", and one more
 * empties the field and brings the province keys back.
 */
package com.lormeria.inspect.widget;

import android.widget.EditText;

import com.lormeria.inspect.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The plate keyboard: provinces while empty, then letters and digits, delete, at most 8 characters. */
public class ProviceNumberEditorTest extends AppTest {

    @Test
    public void provincesFirstThenLettersUpToEightCharacters() {
        ProviceNumberEditor kb = new ProviceNumberEditor(RuntimeEnvironment.getApplication(), null);
        EditText edit = new EditText(RuntimeEnvironment.getApplication());
        kb.setCarNoEdit(edit, "");
        assertNull(key(kb, "A"));
        click(key(kb, "浙"));
        assertNull(key(kb, "京"));
        // split("") yields each character as its own key label.
        for (String k : "AD123456".split("")) click(key(kb, k));
        assertEquals("浙AD12345", edit.getText().toString());
        for (int i = 0; i < 7; i++) click(key(kb, "删除"));
        assertEquals("浙", edit.getText().toString());
        click(key(kb, "删除"));
        assertEquals("", edit.getText().toString());
        assertNotNull(key(kb, "京"));
    }

}
