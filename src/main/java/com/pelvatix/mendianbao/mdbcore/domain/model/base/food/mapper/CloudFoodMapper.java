/*
 * Converts food-menu records from the data layer into domain models: foods with their units, tags,
 * set-meal contents, taste and making-method notes, exclusion groups and batching lists. The list
 * entry points map each record through transformFood(FoodRecord) and apply order-subtype pricing,
 * then special pricing, to each model. A second pass then links every set-meal item to the food
 * model that has the same unit key. Several record fields hold JSON text, parsed with one shared
 * Gson instance; others hold comma-separated note strings that are parsed by hand. A null record
 * or list gives null, while empty JSON or note text gives an empty list, except batching data,
 * which gives null.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.food.mapper;

import static com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil.mapBoolean;
import static com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil.mapDecimal;
import static com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil.mapFloat;
import static com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil.mapInt;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.BatchingFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.ExcludeGroupModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.ExcludeMakingModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodOrderSubTypePriceHelper;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodSalModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodSpecialPriceHelper;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodTagModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.MakeMethodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.SetFoodDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodSalRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodTagRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodTagRelatesRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodUnitRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.GetFoodLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.MakingMethod;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.NoteDetail;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetail;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailFoodItemRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailItemRecord;

import io.realm.RealmList;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no instance state, since both fields are static, so one instance can serve any number of
 * calls.
 */
public class CloudFoodMapper {

    private final static String LOG_TAG = CloudFoodMapper.class.getSimpleName();
    /**
     * The one Gson instance behind every JSON parse below, created once when the class loads.
     */
    private static final Gson gson = new Gson();

    /**
     * Returns null unless the response passes Precondition.isDataRecordsNotNull and its data also
     * has a non-null tag list. This path never sets the food-sale part. Foods go through the
     * one-argument list overload, so they get its default pricing arguments.
     */
    public FoodListModel transform(GetFoodLstResponse R) {
        FoodListModel data = null;
        if (Precondition.isDataRecordsNotNull(R) &&
            R.getData().getFoodTagList() != null) {
            data = new FoodListModel();
            data.setFoodList(transformFood(R.getData().getRecords()));
            data.setFoodTagList(transformTag(R.getData().getFoodTagList()));
        }
        return data;
    }

    /**
     * Both lists must be non-null, or null is returned. A null sale record gives a null FoodSal
     * rather than an error. Foods use the same default pricing arguments as the response overload.
     */
    public FoodListModel transform(List<FoodRecord> foodRecords,
                                   List<FoodTagRecord> tagRecords,
                                   FoodSalRecord record) {
        FoodListModel data = null;
        if (foodRecords != null && tagRecords != null) {
            data = new FoodListModel();
            data.setFoodList(transformFood(foodRecords));
            data.setFoodTagList(transformTag(tagRecords));
            data.setFoodSal(transformFoodSal(record));
        }
        return data;
    }

    /**
     * Copies the hidden and shown food ID values as they stand, without splitting or checking
     * them.
     */
    private FoodSalModel transformFoodSal(FoodSalRecord record) {
        FoodSalModel model = null;
        if (record != null) {
            model = new FoodSalModel();
            model.setHideFoodIDs(record.getHideFoodIDs());
            model.setShowFoodIDs(record.getShowFoodIDs());
        }
        return model;
    }

    /**
     * Builds one FoodModel by copying fields, converting wrapped numbers and flags through
     * MapperUtil, and parsing the JSON columns into nested models. It reads only the units
     * currently on the record; the list overloads rely on this to build one model per unit by
     * swapping the record's units before each call. A null record gives null.
     */
    public FoodModel transformFood(FoodRecord r) {
        FoodModel f = null;
        if (r != null) {
            f = new FoodModel();
            f.setRecommend(mapBoolean(r.isRecommend()));
            f.setFoodTagIds(r.getFoodTagIDs());
            f.setAutoAdd(mapBoolean(r.isAutoAdd()));
            f.setSalesCount(mapDecimal(r.getSalesCount()));
            f.setBatchingFoodCategoryKey(r.getBatchingFoodCategoryKey());
            f.setPy(r.getPy());
            f.setDiscount(mapBoolean(r.isDiscount()));
            f.setRecentClickAmount(mapDecimal(r.getRecentClickAmount()));
            f.setActive(mapBoolean(r.isActive()));
            f.setFoodSortIndex(mapInt(r.getFoodSortIndex()));
            f.setInitClickAmount(mapDecimal(r.getInitClickAmount()));
            f.setIsBatching(r.isBatching());
            f.setFoodName(r.getFoodName());
            f.setMakingMethodList(r.getMakingMethodList());
            f.setMinOrderCount(mapDecimal(r.getMinOrderCount()));
            f.setFoodCategoryEnName(r.getFoodCategoryEnName());
            f.setMakingMethodIsMultiple(mapBoolean(r.getMakingMethodIsMultiple()));
            f.setClickAlertMess(r.getClickAlertMess());
            f.setImagePath(r.getImgePath());
            f.setFoodCategoryKey(r.getFoodCategoryKey());
            // The flag and the count both receive the same mapped value of
            // isNeedConfirmFoodNumber.
            f.setIsNeedConfirmFoodNumber(mapInt(r.isNeedConfirmFoodNumber()));
            f.setNeedConfirmCount(mapInt(r.isNeedConfirmFoodNumber()));
            f.setFoodEnName(r.getFoodEnName());
            f.setSalesCommission(mapDecimal(r.getSalesCommission()));
            f.setFoodSubjectName(r.getFoodSubjectName());
            f.setShowInEBook(mapBoolean(r.isShowInEBook()));
            f.setImageHWP(mapFloat(r.getImageHWP()));
            f.setSingleSale(mapBoolean(r.isSingleSale()));
            f.setFoodId(r.getFoodID());
            f.setTakeawayTag(r.getTakeawayTag());
            f.setParentFoodId(r.getParentFoodID());
            // Always false here; nothing is read from the record for this field.
            f.setBatchingIsFoodNumberRate(false);
            f.setBatchingFoodCategoryId(r.getBatchingFoodCategoryID());
            f.setTaxRate(mapDecimal(r.getTaxRate()));
            f.setFoodCategoryId(r.getFoodCategoryID());
            f.setOpen(mapBoolean(r.isOpen()));
            f.setTasteList(r.getTasteList());
            f.setFoodSubjectKey(r.getFoodSubjectKey());
            f.setNews(mapBoolean(r.isNews()));
            f.setShopId(r.getShopID());
            f.setStarLevel(mapDecimal(r.getStarLevel()));
            f.setIncrementUnit(mapDecimal(r.getIncrementUnit()));
            f.setUnitAdjuvant(r.getUnitAdjuvant());
            f.setFoodSubjectCode(r.getFoodSubjectCode());
            f.setSortIndex(mapInt(r.getSortIndex()));
            f.setTasteIsRequired(mapBoolean(r.getTasteIsRequired()));
            f.setHotTag(r.getHotTag());
            f.setHasImage(mapBoolean(r.isHasImage()));
            f.setDescription(r.getDescription());
            // Units must be mapped before the cheapest-unit scan at the end of this method,
            // because that scan reads f.getUnits().
            f.setUnits(transformUnit(r.getUnits()));
            f.setZxj(r.getZXJ());
            f.setAdsID(r.getAdsID());
            f.setSpecialty(mapBoolean(r.isSpecialty()));
            f.setFoodKey(r.getFoodKey());
            f.setPopularity(mapDecimal(r.getPopularity()));
            f.setFoodKeyElementLst(r.getFoodKeyElementLst());
            f.setSourceFoodId(r.getSourceFoodID());
            f.setTasteIsMultiple(mapBoolean(r.getTasteIsMultiple()));
            f.setMakingMethodIsRequired(mapBoolean(r.getMakingMethodIsRequired()));
            f.setDetailSplit(r.getDetailSplit());
            f.setBatchingFoodTagId(r.getBatchingFoodTagID());
            f.setBatchingFoodTagIds(r.getBatchingFoodTagIDs());
            // Empty batching text gives null here, not an empty list.
            f.setBatchingFoodModel(transformBatchingFood(r.getBatchingFoodJson()));
            f.setFoodCategoryName(r.getFoodCategoryName());
            f.setSetFood(mapBoolean(r.isSetFood()));
            f.setActualClickAmount(mapDecimal(r.getActualClickAmount()));
            f.setWorkingLunchTag(r.getWorkingLunchTag());
            f.setDepartmentKeyLst(r.getDepartmentKeyLst());
            f.setComments(mapBoolean(r.isComments()));
            f.setFoodCategoryGroupName(r.getFoodCategoryGroupName());
            f.setFoodMnemonicCode(r.getFoodMnemonicCode());
            // Each set item's food model is left unset by this method; only the list overloads
            // link it, and only after every record has been mapped.
            f.setSetFoodDetail(transformSet(r.getSetFoodDetailJson()));
            f.setSetPerson(mapInt(r.getSetPerson()));
            f.setTakeoutPackagingFee(mapDecimal(r.getTakeoutPackagingFee()));
            f.setFoodCode(r.getFoodCode());
            f.setTempFood(mapBoolean(r.isTempFood()));
            f.setCanRefund(mapBoolean(r.isCanRefund()));
            f.setFoodAliasName(r.getFoodAliasName());
            f.setMinSupportFood(mapDecimal(r.getMinSupportFood()));
            f.setMaxSupportFood(mapDecimal(r.getMaxSupportFood()));
            f.setFoodAmountMax(r.getFoodAmountMax());
            // Each group JSON column is parsed once and feeds two outputs: full MakeMethodModel
            // lists with their details, and flat note lists filtered by notes type, "30" for
            // flavors and "20" for recipes. For example, one type-"30" taste group with details A
            // and B gives two flavorsNew notes, each carrying that group's name and addition
            // flags.
            List<MakingMethod> tasteMethods = transformMakingMethod(r.getTasteGroupList());
            List<MakingMethod> makeMethods = transformMakingMethod(r.getMakingMethodGroupList());
            f.setTasteMethodLst(transform(tasteMethods));
            f.setMakeMethodLst(transform(makeMethods));
            f.setFlavorsNew(transformNew(tasteMethods, "30"));
            f.setRecipesNew(transformNew(makeMethods, "20"));
            f.setCostpice(mapDecimal(r.getCostpice()));
            // Describe receives the same description text as the description field set earlier.
            f.setDescribe(r.getDescription());
            f.setSeatNo(r.getSeatNo());
            f.setWesternPrint(r.getWesternPrint());
            f.setFoodExtendType(r.getFoodExtendType());
            // The plain comma-separated taste and making-method strings feed the flavor and recipe
            // note lists; both strings are also stored raw on the model above.
            f.setFlavors(transformFlavors(r.getTasteList()));
            f.setRecipes(transformRecipes(r.getMakingMethodList()));
            f.setFoodCategoryCode(r.getFoodCategoryCode());
            f.setFoodNameMutiLangs(MapperUtil.transform(r.getFoodNameMutiLangs()));
            f.setFoodSubjectNameMutiLangs(MapperUtil.transform(r.getFoodSubjectNameMutiLangs()));
            f.setFoodCategoryNameMutiLangs(MapperUtil.transform(r.getFoodCategoryNameMutiLangs()));
            f.setFoodCategoryGroupNameMutiLangs(MapperUtil.transform(r.getFoodCategoryGroupNameMutiLangs()));
            // Exclusion groups and exclusion making both come from JSON text and fall back to
            // empty lists.
            f.setExcludeGroup(transformExcludeGroup(r.getExcludeGroup()));
            f.setExcludeMaking(transformExcludeMaking(r.getExcludeMakingJson()));

            // The cheapest unit is found by a linear scan. A null or empty unit list is logged
            // and leaves minPriceUnit unset. Since the comparison is >=, a tie goes to the later
            // unit: with prices 10, 8, 8 the unit at index 2 becomes minPriceUnit.
            if (f.getUnits() != null && !f.getUnits().isEmpty()) {
                FoodUnitModel minPriceUnit = f.getUnits().get(0);
                for (int i = 1; i < f.getUnits().size(); i++) {
                    FoodUnitModel tempUnitModel = f.getUnits().get(i);
                    if (minPriceUnit.getPrice().compareTo(tempUnitModel.getPrice()) >= 0) {
                        minPriceUnit = tempUnitModel;
                    }
                }
                f.setMinPriceUnit(minPriceUnit);
            } else {
                Log.e(LOG_TAG, "transformFood(): No unit found on food " + f);
            }

        }
        return f;
    }

    /**
     * Null or empty text gives an immutable empty list; otherwise Gson parses a JSON array. The
     * anonymous TypeToken subclass keeps the generic element type, so Gson builds MakingMethod
     * objects rather than maps.
     */
    private List<MakingMethod> transformMakingMethod(String gruopList) {
        if (!TextUtils.isEmpty(gruopList)) {
            Type t = new TypeToken<List<MakingMethod>>(){}.getType();
            return gson.fromJson(gruopList, t);
        }
        return Collections.emptyList();
    }

    /**
     * Maps each parsed group through transformMakingMethodModel using MapperUtil.transformList.
     */
    private List<MakeMethodModel> transform(List<MakingMethod> gruopList) {
        return MapperUtil.transformList(gruopList, (MakingMethod r) -> transformMakingMethodModel(r));
    }

    /**
     * The JSON is two levels deep: an outer list of groups, each an inner list of
     * ExcludeGroupModel. Empty text gives an immutable empty list.
     */
    private List<List<ExcludeGroupModel>> transformExcludeGroup(String excludeGroup) {
        if (!TextUtils.isEmpty(excludeGroup)) {
            Type t = new TypeToken<List<List<ExcludeGroupModel>>>(){}.getType();
            return gson.fromJson(excludeGroup, t);
        }
        return Collections.emptyList();
    }

    private List<List<ExcludeMakingModel>> transformExcludeMaking(String excludeGroup) {
        // Besides empty text, any text containing the exact JSON literal of an object with empty
        // mutexGroupList and excludeGroupList arrays gives an empty list without parsing. The
        // match is a plain substring test, so text whose spacing or key order differs from that
        // literal is handed to Gson.
        if (!TextUtils.isEmpty(excludeGroup) && !excludeGroup.contains("{\"mutexGroupList\":[],\"excludeGroupList\":[]}")) {

            Type t = new TypeToken<List<List<ExcludeMakingModel>>>(){}.getType();
            return gson.fromJson(excludeGroup, t);
        }
        return Collections.emptyList();
    }



    /**
     * A null group gives null. The limit, group name, notes type and addition flags are copied
     * raw, the bounds go through mapDecimal, and each detail is mapped by transformNoteDetail.
     */
    private MakeMethodModel transformMakingMethodModel(MakingMethod r) {
        MakeMethodModel model = null;
        if (r != null) {
            model = new MakeMethodModel();
            model.setAdditionMust(r.getAdditionMust());
            model.setAdditionSingle(r.getAdditionSingle());
            model.setGroupName(r.getGroupName());
            model.setLimit(r.getLimit());
            model.setMaxNum(mapDecimal(r.getMaxNum()));
            model.setMinNum(mapDecimal(r.getMinNum()));
            model.setNotesType(r.getNotesType());

            model.setDetailList(transformNoteDetailModel(r.getDetailList()));
        }
        return model;
    }

    private List<MakeMethodModel.NoteDetailModel> transformNoteDetailModel(List<NoteDetail> detailList) {
        return MapperUtil.transformList(detailList, (NoteDetail r) -> transformNoteDetail(r));
    }

    /**
     * The price type string becomes an int through mapInt, the value a decimal through mapDecimal,
     * and the default flag a boolean through mapBoolean.
     */
    private MakeMethodModel.NoteDetailModel transformNoteDetail(NoteDetail r) {
        MakeMethodModel.NoteDetailModel model = null;
        if (r != null) {
            model = new MakeMethodModel.NoteDetailModel();
            model.setAddPriceType(mapInt(r.getAddPriceType()));
            model.setAddPriceValue(mapDecimal(r.getAddPriceValue()));
            model.setDefault(mapBoolean(r.getIsDefault()));
            model.setNotesName(r.getNotesName());
        }
        return model;
    }

    /**
     * Flattens the groups into one OrderNoteModel per note detail, keeping only groups whose
     * notesType equals itemType; a group with no details adds nothing. Each note copies its
     * group's name and addition flags. Null or empty input gives an immutable empty list;
     * otherwise the result is a new mutable list, which may still be empty.
     */
    private List<OrderNoteModel> transformNew(List<MakingMethod> list, String itemType) {
        if (list == null || list.isEmpty()) {
            return Collections.emptyList();
        }

        List<OrderNoteModel> models = new ArrayList<>();

        for (MakingMethod r : list) {
            String notesType = r.getNotesType();//20是做法，30是口味
            String groupName = r.getGroupName();
            String additionMust = r.getAdditionMust();
            String additionSingle = r.getAdditionSingle();
            // 跳过其他类型的分组
            if (!TextUtils.equals(notesType, itemType)) {
                continue;
            }

            List<NoteDetail> detailList = r.getDetailList();
            if (detailList == null || detailList.isEmpty()) {
                continue;
            }
            for (NoteDetail n : detailList) {
                OrderNoteModel model;
                // "30" and any other itemType make a flavor note from the name alone; only "20"
                // carries a price type and value, converted through mapInt and mapDecimal.
                // transformFood calls this only with "30" and "20".
                switch (itemType) {
                    case "30":
                    default:
                        model = OrderNoteModel.forFlavor(n.getNotesName());
                        break;
                    case "20":
                        // with recipes
                        String addPriceType = n.getAddPriceType();
                        String addPriceValue = n.getAddPriceValue();
                        model = OrderNoteModel.forRecipe(n.getNotesName(), mapInt(addPriceType), mapDecimal(addPriceValue));

                        break;
                }

                // These are set after the factory call, so both flavor and recipe notes get them.
                model.setGroupName(groupName);
                model.setAdditionMust(additionMust);
                model.setAdditionSingle(additionSingle);
                model.setDefault(mapBoolean(n.getIsDefault()));
                models.add(model);
            }
        }

        return models;
    }

    /**
     * Splits on commas with no trimming and makes one flavor note per piece. String.split drops
     * trailing empty pieces, so "a,b," gives two notes, while "a,,b" gives three, the middle one
     * with an empty name.
     */
    private List<OrderNoteModel> transformFlavors(String flavors) {
        if (TextUtils.isEmpty(flavors)) {
            return Collections.emptyList();
        } else {
            List<OrderNoteModel> notes = new ArrayList<>();
            String[] split = flavors.split(",");
            for (String flavor : split) {
                OrderNoteModel model = OrderNoteModel.forFlavor(flavor);
                notes.add(model);
            }
            return notes;
        }
    }

    private List<OrderNoteModel> transformRecipes(String recipes) {
        if (TextUtils.isEmpty(recipes)) {
            return Collections.emptyList();
        } else {
            List<OrderNoteModel> notes = new ArrayList<>();
            String[] split = recipes.split(",");
            for (String recipe : split) {
                OrderNoteModel model;
                int index = recipe.indexOf("@");
                BigDecimal addPriceValue;
                String name;
                char addPriceType;
                if (index != -1) {
                    // A piece ending in "@" throws on charAt, and one with no amount after the
                    // letter, such as "Hot@S", throws in BigDecimal. Either way the piece is
                    // logged and skipped, not added.
                    try {
                        addPriceType = recipe.charAt(index + 1);
                        name = recipe.substring(0, index);
                        addPriceValue = new BigDecimal(recipe.substring(index + 2));
                    } catch (Exception ex) {
                        Log.e(
                            LOG_TAG,
                            "transformRecipes(): Error parsing addPriceValue on makingMethodList item " + recipe,
                            ex);
                        continue;
                    }

                    switch (addPriceType) {
                        case 'S':
                            model = OrderNoteModel.forRecipe(
                                name, 2, addPriceValue);
                            break;
                        case 'G':
                            model = OrderNoteModel.forRecipe(
                                name, 1, addPriceValue);
                            break;
                        case 'R':
                            model = OrderNoteModel.forRecipe(
                                name, 3, addPriceValue);
                            break;
                        // An unknown letter reaches this point only if the amount still parsed, as
                        // in "Hot@X5". The piece is kept as a recipe with type 0 and zero price,
                        // and the parsed 5 is dropped.
                        default:
                            Log.w(LOG_TAG, "transformRecipes(): Error parsing makingMethodList item " + recipe);
                            model = OrderNoteModel.forRecipe(name, 0, BigDecimal.ZERO);
                            break;
                    }
                } else {
                    // A piece without "@" becomes a flavor note, although it still receives the
                    // recipe group name below.
                    model = OrderNoteModel.forFlavor(recipe);
                }

                model.setGroupName("做法");
                notes.add(model);
            }
            return notes;
        }
    }

    /**
     * Uses the defaults: no per-unit split and a special-pricing rule of -1.
     */
    public List<FoodModel> transformFood(List<FoodRecord> records) {
        return transformFood(records, false, -1);
    }

    /**
     * Order subtype defaults to 0.
     */
    public List<FoodModel> transformFood(List<FoodRecord> records, boolean setType, int isSpecialPricingNew) {
        return transformFood(records, setType, isSpecialPricingNew, 0);
    }

    /**
     * Builds the list in two passes. The first maps each record and applies order-subtype pricing,
     * then special pricing. The second runs only after every record is mapped, so a set item can
     * link to a food that appears later in the list. unitKey2FoodMap holds one single-unit model
     * for every unit of every record; with a duplicate key the later model wins. Null records give
     * null.
     */
    public List<FoodModel> transformFood(List<FoodRecord> records, boolean setType, int isSpecialPricingNew, int OrderSubTypeId) {
        List<FoodModel> models = null;
        if (records != null) {
            models = new ArrayList<>(records.size());

            Map<String, FoodModel> unitKey2FoodMap = new HashMap<>();

            List<FoodModel> setFoods = new ArrayList<>();

            for (FoodRecord r : records) {

                // With setType and more than one unit, the list gets one model per unit instead of
                // one per food. Each pass replaces the record's units with a one-element
                // RealmList, so each model's units and minPriceUnit cover only that unit; small
                // and large units give two models. This overwrites the unit list on r itself.
                if (setType && r.getUnits().size() > 1) {
                    for (FoodUnitRecord record : r.getUnits()) {
                        RealmList<FoodUnitRecord> unitRecords = new RealmList<>(record);
                        r.setUnits(unitRecords);
                        FoodModel model = transformFood(r);
                        updatePriceWithOrderSubType(model, OrderSubTypeId);
                        updateSpecialPrice(model, isSpecialPricingNew, OrderSubTypeId );

                        // Only set foods with a parsed item list are queued for the linking pass.
                        if (model.isSetFood() && model.getSetFoodDetail() != null && model.getSetFoodDetail().getFoodList() != null) {
                            setFoods.add(model);
                        }
                        unitKey2FoodMap.put(model.getFoodUnitKey(), model);
                        models.add(model);
                    }
                } else {
                    // The listed model is built while the record still has all its units, so its
                    // unit list and minPriceUnit cover all of them. This must stay ahead of the
                    // loop below, which overwrites those units.
                    FoodModel model = transformFood(r);

                    updatePriceWithOrderSubType(model, OrderSubTypeId);
                    updateSpecialPrice(model, isSpecialPricingNew, OrderSubTypeId );


                    if (model.isSetFood() && model.getSetFoodDetail() != null && model.getSetFoodDetail().getFoodList() != null) {
                        setFoods.add(model);
                    }
                    // These per-unit models only fill the map for set-meal linking and are not
                    // added to the list. They go through the same two pricing steps, so linked set
                    // items see adjusted prices.
                    if (r.getUnits().size() > 0) {
                        for (FoodUnitRecord record : r.getUnits()) {
                            RealmList<FoodUnitRecord> unitRecords = new RealmList<>(record);
                            r.setUnits(unitRecords);
                            FoodModel model1 = transformFood(r);
                            updatePriceWithOrderSubType(model1, OrderSubTypeId);
                            updateSpecialPrice(model1, isSpecialPricingNew, OrderSubTypeId );
                            unitKey2FoodMap.put(model1.getFoodUnitKey(), model1);
                        }
                    }
                    models.add(model);
                }
            }



            // Every set item gets setFoodModel called; when no model matches its unit key the miss
            // is logged and the item gets null.
            for (FoodModel f : setFoods) {
                List<SetFoodDetailModel.SetItemModel> foodList = f.getSetFoodDetail().getFoodList();
                for (SetFoodDetailModel.SetItemModel item : foodList) {
                    List<SetFoodDetailModel.SetItemModel.FoodItemModel> items = item.getItems();
                    for (SetFoodDetailModel.SetItemModel.FoodItemModel foodItemModel : items) {
                        FoodModel setFoodModel = unitKey2FoodMap.get(foodItemModel.getFoodUnitKey());
                        if (setFoodModel == null) {
                            Log.e(LOG_TAG, "transformFood(): No original food found for " + foodItemModel +
                                "setFoodName is " + f.getFoodCategoryName() + f.getFoodName());
                        }
                        foodItemModel.setFoodModel(setFoodModel);
                    }
                }
            }
        }

        return models;
    }

    /**
     * Passes the order subtype to FoodOrderSubTypePriceHelper, whose method is named
     * updateSpecialPrice.
     */
    private void updatePriceWithOrderSubType(FoodModel foodModel, int OrderSubTypeId) {
        FoodOrderSubTypePriceHelper.updateSpecialPrice(foodModel, OrderSubTypeId);
    }

    /**
     * Passes both the special-pricing rule and the order subtype to FoodSpecialPriceHelper.
     */
    private void updateSpecialPrice(FoodModel foodModel, int ruleOrder, int OrderSubTypeId) {
        FoodSpecialPriceHelper.updateSpecialPrice(foodModel, ruleOrder, OrderSubTypeId);
    }

    private void updateSpecialPrice(FoodModel foodModel, int ruleOrder) {
        FoodSpecialPriceHelper.updateSpecialPrice(foodModel, ruleOrder);
    }


    /**
     * A null tag gives null. The food count goes through mapDecimal, active and user-visible flags
     * through mapBoolean, and related foods are mapped per record.
     */
    private FoodTagModel transformTag(FoodTagRecord r) {
        FoodTagModel model = null;
        if (r != null) {
            model = new FoodTagModel();
            model.setCreateTime(r.getCreateTime());
            model.setItemId(r.getItemID());
            model.setTagDesc(r.getTagDesc());
            model.setFoodCount(mapDecimal(r.getFoodCount()));
            model.setCreateBy(r.getCreateBy());
            model.setActionTime(r.getActionTime());
            model.setParamsJson(r.getParamsJson());
            model.setFoodIDs(r.getFoodIDs());
            model.setActive(mapBoolean(r.isActive()));
            model.setTagType(r.getTagType());
            model.setGroupID(r.getGroupID());
            model.setShopID(r.getShopID());
            model.setTagName(r.getTagName());
            model.setAction(r.getAction());
            model.setUserVisible(mapBoolean(r.getUserVisable()));

            model.setFoodTagRelates(transformTagRelatesModels(r.getFoodTagRelates()));
        }
        return model;
    }

    private List<FoodTagModel.FoodTagRelatesModel> transformTagRelatesModels(List<FoodTagRelatesRecord> records) {
        return MapperUtil.transformList(records, (FoodTagRelatesRecord r) -> transformFoodTagRelates(r));
    }

    /**
     * The join flag goes through mapBoolean and the relate count through mapDecimal; a null record
     * gives null.
     */
    private FoodTagModel.FoodTagRelatesModel transformFoodTagRelates(FoodTagRelatesRecord r) {
        FoodTagModel.FoodTagRelatesModel model = null;
        if (r != null) {
            model = new FoodTagModel.FoodTagRelatesModel();
            model.setFoodID(r.getFoodID());
            model.setJoin(mapBoolean(r.getIsJoin()));
            model.setRelateCount(mapDecimal(r.getRelateCount()));
        }
        return model;
    }

    /**
     * A null list gives null. A null element is added as a null entry, so each tag model keeps its
     * record's position.
     */
    public List<FoodTagModel> transformTag(List<FoodTagRecord> records) {
        List<FoodTagModel> models = null;
        if (records != null) {
            models = new ArrayList<>(records.size());
            for (FoodTagRecord r : records) {
                FoodTagModel e_model = transformTag(r);
                models.add(e_model);
            }
        }
        return models;
    }

    /**
     * Price, normal price, temp price and default normal price all start from the record's price,
     * and both VIP variants from its VIP price, so they are equal after mapping. The pricing
     * helpers run afterwards on models built from these units.
     */
    private FoodUnitModel transformUnit(FoodUnitRecord r) {
        FoodUnitModel model = null;
        if (r != null) {
            model = new FoodUnitModel();
            model.setUnit(r.getUnit());
            model.setUnitKey(r.getUnitKey());
            model.setUnitCode(r.getUnitCode());
            model.setPrice(mapDecimal(r.getPrice()));
            model.setVipPrice(mapDecimal(r.getVipPrice()));
            model.setOriginalPrice(mapDecimal(r.getOriginalPrice()));
            model.setNormalPrice(mapDecimal(r.getPrice()));
            model.setNormalVipPrice(mapDecimal(r.getVipPrice()));
            model.setTempPrice(mapDecimal(r.getPrice()));
            model.setDefaultNormalPrice(mapDecimal(r.getPrice()));
            model.setDefaultNormalVipPrice(mapDecimal(r.getVipPrice()));
            model.setUnitMutiLangs(MapperUtil.transform(r.getUnitMutiLangs()));
            model.setGrossProfitMargin(mapDecimal(r.getGrossProfitMargin()));
            model.setSpecialPrice(mapDecimal(r.getSpecialPrice()));
            model.setSpecialPrice2(mapDecimal(r.getSpecialPrice2()));
            model.setSpecialPrice3(mapDecimal(r.getSpecialPrice3()));
            model.setSpecialPrice4(mapDecimal(r.getSpecialPrice4()));
            model.setSpecialPrice5(mapDecimal(r.getSpecialPrice5()));
            model.setSpecialPrice6(mapDecimal(r.getSpecialPrice6()));
            model.setOnlineTsPrice(mapDecimal(r.getOnlineTsPrice()));
            model.setTsVipPrice(mapDecimal(r.getTsVipPrice()));
            model.setOnlineWmPrice(mapDecimal(r.getOnlineWmPrice()));
            model.setWmVipPrice(mapDecimal(r.getWmVipPrice()));
            model.setOnlineZtPrice(mapDecimal(r.getOnlineZtPrice()));
            model.setZtVipPrice(mapDecimal(r.getZtVipPrice()));
        }
        return model;
    }

    /**
     * A null list gives null, and null elements stay in place as null entries.
     */
    private List<FoodUnitModel> transformUnit(List<FoodUnitRecord> records) {
        List<FoodUnitModel> models = null;
        if (records != null) {
            models = new ArrayList<>(records.size());
            for (FoodUnitRecord record : records) {
                models.add(transformUnit(record));
            }
        }
        return models;
    }

    private SetFoodDetailModel.SetItemModel.FoodItemModel transformSetFoodItem(SetFoodDetailFoodItemRecord r) {
        SetFoodDetailModel.SetItemModel.FoodItemModel model = null;
        if (r != null) {
            model = new SetFoodDetailModel.SetItemModel.FoodItemModel();
            model.setUnitKey(r.getUnitKey());
            model.setFoodKey(r.getFoodKey());
            model.setNumber(mapDecimal(r.getNumber()));
            model.setFoodName(r.getFoodName());
            model.setUnit(r.getUnit());
            model.setPrice(mapDecimal(r.getPrice()));
            model.setAddPrice(mapDecimal(r.getAddPrice()));
            model.setFoodEstimateCost(mapDecimal(r.getFoodEstimateCost()));
            model.setSelected(mapBoolean(r.getSelected()));
            model.setUnitMutiLangs(MapperUtil.transform(r.getUnitMutiLangs()));
            model.setFoodNameMutiLangs(MapperUtil.transform(r.getFoodNameMutiLangs()));
            // Ordered number starts at 1 for a selected item and at 0 otherwise.
            model.setOrderedNumber(model.isSelected() ? 1f : 0f);
        }
        return model;
    }

    private List<SetFoodDetailModel.SetItemModel.FoodItemModel> transformSetFoodItem(List<SetFoodDetailFoodItemRecord> records) {
        List<SetFoodDetailModel.SetItemModel.FoodItemModel> models = null;
        if (records != null) {
            models = new ArrayList<>(records.size());
            for (SetFoodDetailFoodItemRecord record : records) {
                SetFoodDetailModel.SetItemModel.FoodItemModel foodItemModel = transformSetFoodItem(record);
                models.add(foodItemModel);
            }
        }
        return models;
    }

    /**
     * A null item gives null. Choose counts go through mapInt, and items are mapped per record.
     */
    private SetFoodDetailModel.SetItemModel transformSetItem(SetFoodDetailItemRecord r) {
        SetFoodDetailModel.SetItemModel model = null;
        if (r != null) {
            model = new SetFoodDetailModel.SetItemModel();
            model.setPinpai(mapBoolean(r.getPinpan()));
            model.setCanSwitch(r.getCanSwitch());
            model.setChooseCount(mapInt(r.getChooseCount()));
            model.setMinChooseCount(mapInt(r.getMinChooseCount()));
            model.setFoodCategoryName(r.getFoodCategoryName());
            model.setItems(transformSetFoodItem(r.getItems()));

            model.setFoodCategoryNameMutiLangs(MapperUtil.transform(r.getFoodCategoryNameMutiLangs()));
            // Default choose count starts equal to chooseCount, read from the same record value.
            model.setDefaultChooseCount(mapInt(r.getChooseCount()));
        }
        return model;
    }

    private List<SetFoodDetailModel.SetItemModel> transformSetItem(List<SetFoodDetailItemRecord> records) {
        List<SetFoodDetailModel.SetItemModel> models = null;
        if (records != null) {
            models = new ArrayList<>(records.size());
            for (SetFoodDetailItemRecord record : records) {
                SetFoodDetailModel.SetItemModel setItemModel = transformSetItem(record);
                models.add(setItemModel);
            }
        }
        return models;
    }

    /**
     * A null detail gives null; otherwise only the item list is mapped.
     */
    private SetFoodDetailModel transformSet(SetFoodDetail r) {
        SetFoodDetailModel model = null;
        if (r != null) {
            model = new SetFoodDetailModel();
            model.setFoodList(transformSetItem(r.getFoodLst()));
        }
        return model;
    }

    /**
     * Unlike the other JSON columns, empty text gives null here rather than an empty list.
     */
    private List<BatchingFoodModel> transformBatchingFood(String foodBatchList) {
        if (TextUtils.isEmpty(foodBatchList)) {
            return null;
        } else {
            Type t = new TypeToken<List<BatchingFoodModel>>(){}.getType();
            return gson.fromJson(foodBatchList, t);
        }
    }
}
