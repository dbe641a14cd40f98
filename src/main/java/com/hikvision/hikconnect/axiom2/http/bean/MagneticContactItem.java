/*
 * Gson reads the contact's settings, with each entry of "InputList" wrapping an InputItem under
 * the key "Input", and copy gives a duplicate for editing.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** A magnetic contact's settings: its own contact and up to two external inputs. */
public class MagneticContactItem extends BaseDetectorItem {
    public Boolean magneticEnabled;

    @SerializedName("InputList")
    public List<Input> inputList;

    public static class Input {
        @SerializedName("Input")
        public InputItem input;

        public InputItem getInput() {
            return input;
        }
    }

    public Boolean getMagneticEnabled() {
        return magneticEnabled;
    }

    public List<Input> getInputList() {
        return inputList;
    }

    public MagneticContactItem copy() {
        MagneticContactItem item = new MagneticContactItem();
        super.copy(item);
        item.magneticEnabled = magneticEnabled;
        if (inputList != null) {
            // The list is new, but its Input entries are the same objects, so changing an input
            // through the copy also changes the original; adding or removing entries does not. A
            // null list stays null.
            item.inputList = new ArrayList<>(inputList);
        }
        return item;
    }
}
