/*
 * Runs table-level order operations for a view: it looks up a table in the shared table center,
 * loads that table's order, and then lets the view submit, copy, transfer, merge or link tables
 * through use cases. Each use case reports back through one of the private observers below.
 * queryTableStatus stores the looked-up table in mTableStatusModel, and OrderObserver stores the
 * loaded order in mQueryOrder. copyOrder, transformOrder, mergeOrder and submitOrder read that
 * state, so a successful query must come first. Every observer shows loading on start, hides it on
 * a result or an error, and passes errors to ErrorUtil.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.presenter;

import android.text.TextUtils;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.BasePresenter;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.palceorder.table.center.TableCenter;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.OrderOperateView;
import com.pelvatix.mendianbao.common.interactor.executor.UiThread;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table.OpenTableUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.GetOrderByKeyUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.GetOrderByTableNameUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.GetTableStatusUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.TableOperationUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.submit.SubmitOrderUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.SoldOutManager;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.model.OrderHeaderInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.misc.MultiLinkedHashMap;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.UnionTablesModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableOperationModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusModel;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;

public class OrderOperatePresenter extends BasePresenter<OrderOperateView> {
  private final TableCenter mTableCenter;
  /**
   * Set by queryTableStatus before its checks run. A lookup that finds no table leaves this null,
   * and a free table is still stored here even though the query stops.
   */
  private TableStatusModel mTableStatusModel;
  /**
   * Order last loaded by OrderObserver. submitOrder takes its food list, so this stays null until
   * a fetch succeeds.
   */
  private OrderModel mQueryOrder;
  private final SoldOutManager mSoldOutManager;
  private final OpenTableUseCase mOpenTableUseCase;
  private final SubmitOrderUseCase mSubmitOrderUseCase;
  private final GetOrderByKeyUseCase mGetOrderByKeyUseCase;
  private final GetTableStatusUseCase mGetTableStatusUseCase;
  private final TableOperationUseCase mTableOperationUseCase;
  private final GetOrderByTableNameUseCase mGetOrderByTableNameUseCase;
  /**
   * Holds only the copyOrder subscription. That chain is subscribed by hand rather than through a
   * use case's execute, so destroy has to clear it separately.
   */
  private final CompositeDisposable mCopyDisposables = new CompositeDisposable();

  /**
   * Handles the order loaded by fetchOrder for the queried table.
   */
  private class OrderObserver extends DefaultObserver<OrderModel> {

    @Override
    protected void onStart() {
      super.onStart();
      mView.showLoading();
    }

    @Override
    public void onNext(OrderModel order) {
      super.onNext(order);
      mQueryOrder = order;

      // Each dish on the stored order is marked pending and given status 10 in place. The list
      // that submitOrder later reuses therefore already carries these flags.
      for (OrderFoodModel orderFoodModel : mQueryOrder.getFoodList()) {
        orderFoodModel.setPending(true);
        orderFoodModel.setOrderStatus(10);
      }
      mView.renderOrderInfo(mQueryOrder.getFoodList());
      mView.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      mView.hideLoading();
      ErrorUtil.handle(mView.getContext(), e);
    }
  }


  /**
   * Shared by submitOrder and copyOrder. On success it resets the sold-out manager's pending
   * quantities for the returned order before telling the view.
   */
  private class SubmitOrderObserver extends DefaultObserver<OrderModel> {
    @Override
    protected void onStart() {
      super.onStart();
      mView.showLoading();
    }

    @Override
    public void onNext(@NotNull OrderModel orderModel) {
      super.onNext(orderModel);
      mView.hideLoading();
      mSoldOutManager.resetPendingFoodQuantity(orderModel);
      mView.success();
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      mView.hideLoading();
      ErrorUtil.handle(mView.getContext(), e);
    }
  }


  /**
   * Reports success or failure only; the returned order is not kept.
   */
  private class OpenTableObserver extends DefaultObserver<OrderModel> {

    @Override
    protected void onStart() {
      super.onStart();
      mView.showLoading();
    }

    @Override
    public void onNext(@NotNull OrderModel orderModel) {
      super.onNext(orderModel);
      mView.hideLoading();
      mView.success();
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      mView.hideLoading();
      ErrorUtil.handle(mView.getContext(), e);
    }
  }

  /**
   * Shared by transformOrder, mergeOrder and connectTable. The operation result is not inspected;
   * only success is reported.
   */
  private class TableOperationObserver extends DefaultObserver<TableOperationModel> {

    @Override
    protected void onStart() {
      super.onStart();
      mView.showLoading();
    }

    @Override
    public void onNext(@NotNull TableOperationModel tableOperationModel) {
      super.onNext(tableOperationModel);
      mView.hideLoading();
      mView.success();
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      mView.hideLoading();
      ErrorUtil.handle(mView.getContext(), e);
    }
  }

  /**
   * Groups the tables linked to an order under the keys HOST and VICE, using each
   * UnionTablesModel's own host flag.
   */
  private final class TableLinkedObserver extends DefaultObserver<OrderModel> {
    @Override
    protected void onStart() {
      super.onStart();
      mView.showLoading();
    }

    @Override
    public void onNext(@NotNull OrderModel orderModel) {
      super.onNext(orderModel);
      mView.hideLoading();
      List<UnionTablesModel> unionTables = orderModel.getUnionTables();
      // With no linked tables nothing is rendered, so the view only sees loading hidden.
      if (!unionTables.isEmpty()) {
        MultiLinkedHashMap<String, UnionTablesModel> map = MultiLinkedHashMap.create();
        for (UnionTablesModel unionTablesModel : unionTables) {
          if (unionTablesModel.isHostTable()) {
            map.putElement("HOST", unionTablesModel);
          } else {
            map.putElement("VICE", unionTablesModel);
          }
        }
        mView.renderTableLinked(map);
      }
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      mView.hideLoading();
      ErrorUtil.handle(mView.getContext(), e);
    }
  }

  /**
   * Every use case is created by the app-wide mdb service, and the table center is its shared
   * singleton.
   */
  public OrderOperatePresenter() {
    mTableCenter = TableCenter.getInstance();
    mSoldOutManager = App.getMdbService().getSoldOutManager();
    mOpenTableUseCase = App.getMdbService().create(OpenTableUseCase.class);
    mSubmitOrderUseCase = App.getMdbService().create(SubmitOrderUseCase.class);
    mGetOrderByKeyUseCase = App.getMdbService().create(GetOrderByKeyUseCase.class);
    mGetTableStatusUseCase = App.getMdbService().create(GetTableStatusUseCase.class);
    mTableOperationUseCase = App.getMdbService().create(TableOperationUseCase.class);
    mGetOrderByTableNameUseCase = App.getMdbService().create(GetOrderByTableNameUseCase.class);
  }

  @Override
  public void destroy() {
    super.destroy();
    mOpenTableUseCase.dispose();
    mSubmitOrderUseCase.dispose();
    mGetOrderByKeyUseCase.dispose();
    mGetTableStatusUseCase.dispose();
    mTableOperationUseCase.dispose();
    mGetOrderByTableNameUseCase.dispose();
    // Clearing the composite disposes the copy chain if it is still running. In RxJava the
    // composite can still accept new subscriptions afterwards.
    mCopyDisposables.clear();
  }

  /**
   * Copies the queried table's dishes onto a newly opened table. Call only after queryTableStatus
   * has succeeded, because both the open-table and fetch steps read mTableStatusModel. The zip
   * waits for the new table's order and the source order, then saves the combined result. Work
   * runs on an io scheduler thread and results arrive on the UI thread.
   */
  public void copyOrder(TableStatusModel tableModel) {
    // zip emits once both sources have emitted: first the new table's order, then the source order
    // after rekeying. If either source fails, the chain errors into SubmitOrderObserver and the
    // save step is skipped, though the new table may already have been opened.
    mCopyDisposables.add(Observable.zip(mOpenTableUseCase.buildUseCaseObservable(buildOpenTableParams(tableModel)),
        mGetOrderByKeyUseCase
            .buildUseCaseObservable(buildQueryOrderParams())
            .map(this::changeCopyOrderStatus),
        (order, order1) -> copyFoodToNew(order, order1))
        .map(this::buildSubmitOrderParams)
        .flatMap(mSubmitOrderUseCase::buildUseCaseObservable)
        .subscribeOn(Schedulers.io())
        .observeOn(UiThread.getInstance().getScheduler())
        .subscribeWith(new SubmitOrderObserver()));
  }

  /**
   * Only the target's food list changes; the new table's other order fields stay as the open-table
   * call returned them.
   */
  private OrderModel copyFoodToNew(OrderModel target, OrderModel source) {
    target.setFoodList(source.getFoodList());
    return target;
  }

  /**
   * Prepares the source dishes for reuse. The order status becomes 20, each dish is marked pending
   * and given a fresh random item key, and child links are repointed to the new keys.
   */
  private OrderModel changeCopyOrderStatus(OrderModel orderModel) {
    orderModel.setOrderStatus(20);
    for (OrderFoodModel orderFoodModel : orderModel.getFoodList()) {
      orderFoodModel.setPending(true);
      String targetUUID = orderFoodModel.getItemKey();
      String newUUID = UUID.randomUUID().toString();
      orderFoodModel.setItemKey(newUUID);
      // Example: dish A has key k1 and child B has parent key k1. When A gets new key n1, B's
      // parent key becomes n1, so the parent link survives the rekeying. The scan covers the whole
      // list because a child may sit before or after its parent.
      for (OrderFoodModel model : orderModel.getFoodList()) {
        if (targetUUID.equals(model.getParentFoodFromItemKey())) {
          model.setParentFoodFromItemKey(newUUID);
        }
      }
    }
    return orderModel;
  }

  private SubmitOrderUseCase.Params buildSubmitOrderParams(OrderModel order) {
    // Uses forSave here, whereas submitOrder uses forSubmit with -1.
    return SubmitOrderUseCase.Params.forSave(order, 0, false, false);
  }

  private GetOrderByKeyUseCase.Params buildQueryOrderParams() {
    // Reads the source table's order key, so mTableStatusModel must already be set.
    return GetOrderByKeyUseCase.Params.forOrder(mTableStatusModel.getSaasOrderKey());
  }

  private OpenTableUseCase.Params buildOpenTableParams(TableStatusModel tableModel) {
    // The table name comes from the target table, but the guest count is copied from the source
    // table in mTableStatusModel.
    OrderHeaderInfoModel orderHeaderInfoModel = new OrderHeaderInfoModel.Builder()
        .channelName("点菜宝点餐")
        .channelKey("100_diancaibao")
        .person(mTableStatusModel.getCurrPerson())
        .tableName(tableModel.getTableName())
        .saasOrderRemark("")
        .build();
    return OpenTableUseCase.Params.forInfo(orderHeaderInfoModel);
  }

  /**
   * Replaces the caller's food list with the one from mQueryOrder, which OrderObserver has already
   * marked pending. A fetch must have succeeded first.
   */
  public void submitOrder(OrderModel order) {
    order.setFoodList(mQueryOrder.getFoodList());
    mSubmitOrderUseCase.execute(new SubmitOrderObserver(),
        SubmitOrderUseCase.Params.forSubmit(order, -1, false, false));
  }

  /**
   * Checks run in order: empty name, unknown table, then free table. Each failure shows an error
   * and stops, so only an occupied table triggers an order fetch.
   */
  public void queryTableStatus(String tableName) {
    if (TextUtils.isEmpty(tableName)) {
      mView.showError(R.string.caption_error, "请输入桌台号");
      return;
    }
    mTableStatusModel = mTableCenter.queryByTableName(tableName);
    if (mTableStatusModel == null) {
      mView.showError(R.string.caption_error, "输入桌台不存在");
      return;
    }
    if (mTableStatusModel.isFree()) {
      mView.showError(R.string.caption_error, "当前桌台未开台");
      return;
    }
    fetchOrder(mTableStatusModel.getSaasOrderKey());
  }

  public TableStatusModel getTableStatusModel() {
    return mTableStatusModel;
  }

  private void fetchOrder(String orderKey) {
    GetOrderByKeyUseCase.Params params = GetOrderByKeyUseCase.Params.forOrder(orderKey);
    mGetOrderByKeyUseCase.execute(new OrderObserver(), params);
  }

  /**
   * The queried table is the source and toTable is the destination, with operation code HT.
   */
  public void transformOrder(TableStatusModel toTable) {
    TableOperationUseCase.Params params = new TableOperationUseCase.Params
        .Builder("HT")
        .toTableName(toTable.getTableName())
        .fromTableName(mTableStatusModel.getTableName())
        .build();
    mTableOperationUseCase.execute(new TableOperationObserver(), params);
  }

  /**
   * Direction is the reverse of transformOrder: mergeTable is the source and the queried table
   * receives it, with code BT.
   */
  public void mergeOrder(TableStatusModel mergeTable) {
    TableOperationUseCase.Params params = new TableOperationUseCase.Params
        .Builder("BT")
        .toTableName(mTableStatusModel.getTableName())
        .fromTableName(mergeTable.getTableName())
        .build();
    mTableOperationUseCase.execute(new TableOperationObserver(), params);
  }


  /**
   * Joins the chosen table names with commas into the destination name; for example, tables A and
   * B give "A,B". A null or empty list sends an empty destination.
   */
  public void connectTable(String fromTable, List<TableStatusModel> connectTable) {
    StringBuilder stringBuilder = new StringBuilder();
    if (connectTable == null || connectTable.isEmpty()) {
      stringBuilder.append("");
    } else {
      for (TableStatusModel m : connectTable) {
        stringBuilder.append(m.getTableName());
        stringBuilder.append(",");
      }
      // Drops the trailing comma left by the loop. The list is non-empty in this branch, so the
      // builder always holds at least one character.
      stringBuilder.deleteCharAt(stringBuilder.length() - 1);
    }
    TableOperationUseCase.Params params = new TableOperationUseCase.Params
        .Builder("LT")
        .fromTableName(fromTable)
        .toTableName(stringBuilder.toString())
        .build();
    mTableOperationUseCase.execute(new TableOperationObserver(), params);
  }


  /**
   * Looks up the order by table name so TableLinkedObserver can render its linked tables. This
   * does not read mTableStatusModel.
   */
  public void fetchTableLinkedStatus(String tableName) {
    GetOrderByTableNameUseCase.Params params = GetOrderByTableNameUseCase.Params.forOrder(tableName);
    mGetOrderByTableNameUseCase.execute(new TableLinkedObserver(), params);
  }
}
