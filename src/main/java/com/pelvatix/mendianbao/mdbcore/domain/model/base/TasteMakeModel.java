/*
 * Describes one taste note, with a factory that turns an order note into an entry marked UNUSED.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base;

import android.text.TextUtils;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@Getter
@Setter
public class TasteMakeModel {

    public static final String USED = "1";
    public static final String UNUSED = "0";

    private int itemID;
    private int noteType;
    private String noteName;
    private String isEnable;

    public static TasteMakeModel fromOrderNoteModel(OrderNoteModel orderNoteModel) {
        TasteMakeModel tasteMakeModel = new TasteMakeModel();
        tasteMakeModel.setNoteName(orderNoteModel.getNotesName());
        // A notes type of "30" maps to noteType 0. Any other value, null included, maps to 1.
        tasteMakeModel.setNoteType(!TextUtils.equals(orderNoteModel.getNotesType(), "30") ? 1 : 0);
        // "0" is UNUSED, the only value that TasteMakeBundleModel.from keeps. itemID is left at 0.
        tasteMakeModel.setIsEnable("0");
        return tasteMakeModel;

    }

}
