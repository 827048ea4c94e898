/*
 * Exercises RealmCloudServiceDataStore under Robolectric by saving records through its Rx methods
 * and reading them back with blockingFirst, which waits for the first emission and rethrows an
 * error. The food tests cover read-back order, independence from the saved objects, search over
 * code, name and mnemonic, and whether a second save replaces the first. The printer tests cover
 * update by key and whether a failed save leaves the earlier printers in place.
 */
package com.pelvatix.mendianbao.mdbdata.local.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodUnitRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord;
import com.pelvatix.mendianbao.mdbdata.local.exception.CacheNotFoundException;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The data layer needs no app of its own
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RealmCloudServiceDataStoreTest {

    /**
     * JUnit builds a fresh test instance for each test method, so each test gets its own store
     * object.
     */
    private final RealmCloudServiceDataStore store = new RealmCloudServiceDataStore();

    /**
     * Sets only code, name and mnemonic on the food. The mnemonics here are written as segments
     * that each start with a semicolon, such as ";nrm;bn".
     */
    private static FoodRecord food(String code, String name, String mnemonic) {
        FoodRecord food = new FoodRecord();
        food.setFoodCode(code);
        food.setFoodName(name);
        food.setSupplementaryFoodMnemonicCode(mnemonic);
        return food;
    }

    /**
     * Reduces the results to their codes in list order, so one equality check proves both which
     * foods came back and in what order.
     */
    private static List<String> codes(List<FoodRecord> foods) {
        List<String> codes = new ArrayList<>();
        for (FoodRecord food : foods) {
            codes.add(food.getFoodCode());
        }
        return codes;
    }

    @Test
    public void savedFoodsReadBackAsCopies() {
        FoodRecord noodles = food("A01", "Beef Noodles", ";nrm");
        noodles.setUnits(new RealmList<>(new FoodUnitRecord()));
        FoodRecord tea = food("B01", "Tea", ";c");

        // The save emits how many records it wrote, which is two here.
        assertEquals(Integer.valueOf(2), store.saveFoodRecords(Arrays.asList(noodles, tea)).blockingFirst());
        // The name is changed after the save, but the loaded name below must still be the saved
        // one, so the store has to keep its own data rather than this object.
        noodles.setFoodName("changed after saving");
        List<FoodRecord> loaded = store.loadFoodRecords().blockingFirst();

        assertEquals(Arrays.asList("A01", "B01"), codes(loaded));
        assertEquals("Beef Noodles", loaded.get(0).getFoodName());
        // Units are saved with their food. The noodles have one unit, and the tea, which had none,
        // must read back as an empty list rather than null.
        assertEquals(1, loaded.get(0).getUnits().size());
        assertEquals(0, loaded.get(1).getUnits().size());
    }

    @Test
    public void searchMatchesCodeNameAndMnemonicIgnoringCase() {
        store.saveFoodRecords(Arrays.asList(
                food("A01", "Beef Noodles", ";nrm;bn"),
                food("B01", "Green Tea", ";lc"),
                food("C01", "Rice", ";mf;xbn"))).blockingFirst();

        // Lowercase "a0" finds code "A01", and "TEA" finds "Green Tea" in the middle of the name.
        // So case is ignored, and a name match need not start the name.
        assertEquals(Arrays.asList("A01"), codes(store.searchFoodRecords("a0").blockingFirst()));
        assertEquals(Arrays.asList("B01"), codes(store.searchFoodRecords("TEA").blockingFirst()));
        // The mnemonic matches only at the start of a segment: ";bn" is in A01, not in C01's ";xbn".
        assertEquals(Arrays.asList("A01"), codes(store.searchFoodRecords("BN").blockingFirst()));
        // When nothing matches, the search emits an empty list rather than an error.
        assertTrue(store.searchFoodRecords("zz").blockingFirst().isEmpty());
    }

    @Test
    public void replacingFoodsDropsTheOldOnes() {
        store.saveFoodRecords(Arrays.asList(food("A01", "Old", null), food("A02", "Old", null))).blockingFirst();
        store.saveFoodRecords(Arrays.asList(food("B01", "New", null))).blockingFirst();

        // The second save leaves only its own record, so saving replaces all stored foods instead
        // of merging with them.
        assertEquals(Arrays.asList("B01"), codes(store.loadFoodRecords().blockingFirst()));
    }

    @Test(expected = CacheNotFoundException.class)
    public void missingShopParamsGiveCacheNotFound() {
        // This test saves no shop parameters, so the load is expected to fail with
        // CacheNotFoundException thrown out of blockingFirst.
        store.loadShopParamsData().blockingFirst();
    }

    @Test
    public void printerUpdatedByKeyReplacesTheOldOne() {
        PrinterRecord kitchen = new PrinterRecord();
        kitchen.setPrinterKey("p1");
        kitchen.setPrinterName("Kitchen");
        PrinterRecord bar = new PrinterRecord();
        bar.setPrinterKey("p2");
        bar.setPrinterName("Bar");
        store.savePrinterRecords(Arrays.asList(kitchen, bar)).blockingFirst();

        PrinterRecord renamed = new PrinterRecord();
        renamed.setPrinterKey("p1");
        renamed.setPrinterName("Hot kitchen");
        store.updatePrinterRecord(renamed).blockingFirst();

        List<PrinterRecord> printers = store.loadPrinterRecords().blockingFirst();
        // The update finds p1 by key and overwrites it in place. There are still two printers, and
        // the renamed one stays first.
        assertEquals(2, printers.size());
        assertEquals("Hot kitchen", printers.get(0).getPrinterName());
        assertEquals("Bar", printers.get(1).getPrinterName());
    }

    @Test
    public void aFailedReplaceKeepsTheOldPrinters() {
        PrinterRecord kitchen = new PrinterRecord();
        kitchen.setPrinterKey("p1");
        store.savePrinterRecords(Arrays.asList(kitchen)).blockingFirst();
        PrinterRecord bar = new PrinterRecord();
        bar.setPrinterKey("p2");

        // two records with one key: the write fails and is rolled back
        store.savePrinterRecords(Arrays.asList(bar, bar)).test().assertError(IllegalArgumentException.class);

        List<PrinterRecord> printers = store.loadPrinterRecords().blockingFirst();
        // Only p1 remains: no copy of p2 was kept, and the earlier printer was not dropped.
        assertEquals(1, printers.size());
        assertEquals("p1", printers.get(0).getPrinterKey());
    }
}
