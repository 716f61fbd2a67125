/*
 * Shows a paged, pull-to-refresh list of active project orders and lets the current user claim
 * one. init builds an outer adapter whose rows each host a nested list made from that row's
 * "hdlist" array. It wires refresh and load-more to loadDate, starts the first load and fetches
 * the user's proportion. A click on position 1 of a row starts a chain of requests:
 * checkcanviecontact, the gzSelect picker, payhireiordercontractcashpledge, an optional WxPay
 * payment with its callback, contractorder, and then BaomingProjectSetActivity plus
 * contactuseridsign. itemMap and workermemo carry the chosen row and memo across these
 * asynchronous steps, while pageNo and isHasMore hold paging state shared by the refresh and
 * load-more callbacks.
 */
package com.altalia.contractor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.altalia.contractor.R;
import com.altalia.contractor.activity.BaomingProjectSetActivity;
import com.altalia.contractor.adapter.OnRvItemClickListener;
import com.altalia.contractor.adapter.RvBindAdapter;
import com.altalia.contractor.entity.BaseResponse;
import com.altalia.contractor.entity.request.WxPayReq;
import com.altalia.contractor.public_store.ButtonUtils;
import com.altalia.contractor.public_store.ConstDefine;
import com.altalia.contractor.public_store.GsonHelper;
import com.altalia.contractor.public_store.retrofit.ContractorServices;
import com.altalia.contractor.public_store.retrofit.RetrofitUtils;
import com.altalia.contractor.public_store.rx.DefaultSubscriber;
import com.altalia.contractor.public_store.rx.ProgressSubscriber;
import com.altalia.contractor.system.BaseFragment;
import com.altalia.contractor.weixinapi.WxPay;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

/**
 * Implements OnRvItemClickListener so the outer adapter reports row clicks to onItemClick.
 */
public class Tab01Fragment extends BaseFragment implements OnRvItemClickListener {
	@BindView(R.id.ll_entity)
	LinearLayout llEntity;
	@BindView(R.id.rv)
	RecyclerView rv;
	@BindView(R.id.refreshLayout)
	public SmartRefreshLayout refreshLayout;
	private RvBindAdapter<Map<String, Object>> adapter;
	/**
	 * Memo picked in gzSelect; it is set to an empty string on cancel, which makes
	 * contactuseridsign skip its request.
	 */
	private String workermemo;
	/**
	 * Row of the order being claimed, set in onItemClick and read by every later step of the claim
	 * chain for "id", "hdlist" and "recruit_kind".
	 */
	private Map<String, Object> itemMap;

	/**
	 * Next page to request, starting at 1; reset to 1 on refresh and advanced only after a full
	 * page arrives.
	 */
	private int pageNo = 1;
	/**
	 * Page size; a page holding exactly this many rows means another page may follow.
	 */
	private int stepSize = 10;
	private boolean isHasMore = false;    //是否有更多数据
	private ContractorServices services;
	private OptionsPickerView typeOptions;

	/**
	 * Static reference to the most recently created fragment, set in onCreate.
	 */
	public static Tab01Fragment instance = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		View view = inflater.inflate(R.layout.fragment_tab01, container, false);
		// Binding must happen before init, because init uses rv and refreshLayout straight away.
		ButterKnife.bind(this, view);
		init();
		return view;
	}

	private void init() {
		services = RetrofitUtils.createApi(ContractorServices.class, ConstDefine.HttpAdress);
		rv.setLayoutManager(new LinearLayoutManager(getActivity()));
		// Each outer row fills its own inner list in initView from the row's "hdlist" JsonArray,
		// which loadDate stores in the row map.
		adapter = new RvBindAdapter<Map<String, Object>>(getActivity(), R.layout.item_can_contractor, 3, 1) {
			@Override
			public void initView(View itemView, int viewType, final int position) {
				super.initView(itemView, viewType, position);
				final RecyclerView rv = itemView.findViewById(R.id.rv);
				rv.setLayoutManager(new LinearLayoutManager(Tab01Fragment.this.getActivity()));
				// A new inner adapter is built every time a position is bound, so the inner list
				// is rebuilt rather than reused.
				final RvBindAdapter adapter = new RvBindAdapter<Map<String, Object>>(Tab01Fragment.this.getActivity(), R.layout.item_project_item, 3, 1);
				rv.setAdapter(adapter);
				adapter.getItemList().clear();
				// The outer field is reached through Tab01Fragment.this because the local adapter
				// shadows it; the cast relies on loadDate having stored a JsonArray under
				// "hdlist".
				JsonArray ja = (JsonArray) Tab01Fragment.this.adapter.getItem(position).get("hdlist");
				for (JsonElement je : ja) {
					 adapter.getItemList().add(GsonHelper.toMap(je.getAsJsonObject()));
				}
				adapter.notifyDataSetChanged();

			}
		};
		adapter.setOnRvItemClickListener(this);
		rv.setAdapter(adapter);


		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				// Refresh restarts at page 1, so the success handler clears the old rows before
				// adding new ones.
				pageNo = 1;
				loadDate();
			}
		});
		refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				// Load-more keeps pageNo, which the previous success already advanced after a full
				// page.
				loadDate();
			}
		});
		// autoRefresh fires the refresh listener above, which loads the first page.
		refreshLayout.autoRefresh();

		// Runs alongside the first page load; its result only updates the shared user info.
		getmaninfobyuserid();
	}

	@Override
	public void onItemClick(View v, Object obj, int position) {
		// Ignores rapid repeated clicks so the claim chain is not started twice.
		if (ButtonUtils.isFastDoubleClick())
			return;
		itemMap = (Map<String, Object>) obj;
		Intent intent = new Intent();
		// Only position 1 starts a claim, and only when the order's createuserid differs from the
		// user's wid; otherwise a snackbar is shown.
		if (position == 1) {
			if (itemMap.get("createuserid").toString().equals(ConstDefine.userInfo.getWid())){
				showSnackBar("项目经理不能抢自己的订单");
			}else{
				checkcanviecontact();
			}
		}
	}

	/**
	 * Sends one page request with fixed filter flags, the stored GPS position and the user's id
	 * (getId here, while the claim calls use getWid).
	 */
	private void loadDate() {
		JsonObject jo = new JsonObject();
		jo.addProperty("page", pageNo);
		jo.addProperty("size", stepSize);
		jo.addProperty("isactive", 1);
		jo.addProperty("contacted", 0);
		jo.addProperty("finished", 0);
		jo.addProperty("enlisted", 0);
		jo.addProperty("ispay", 0);
		jo.addProperty("gps_lat", ConstDefine.gps_lat);
		jo.addProperty("gps_lng", ConstDefine.gps_lng);
		jo.addProperty("userid", ConstDefine.userInfo.getId());
		// AutoDispose ends the subscription at ON_DESTROY, so these callbacks never touch views
		// after the fragment is destroyed.
		services.projectlist(jo).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
				.subscribe(new DefaultSubscriber<BaseResponse<JsonArray>>(getActivity()) {
					@Override
					public void success(BaseResponse<JsonArray> value) {
						if (value.getData() != null) {
							if (value.getData().size() > 0) {
								// Rows are cleared only when the response arrives, so the old list
								// stays visible while page 1 loads.
								if (pageNo == 1)
									adapter.getItemList().clear();
								// With stepSize 10: page 1 returns 10 rows, so isHasMore becomes
								// true and pageNo becomes 2; page 2 returns 4 rows, so isHasMore
								// becomes false and pageNo stays 2.
								if (value.getData().size() == stepSize) {
									isHasMore = true;
									pageNo++;
								} else {
									isHasMore = false;
								}
								for (JsonElement je : value.getData()) {
									JsonObject jo = je.getAsJsonObject();
									Map<String, Object> map = GsonHelper.toMap(je.getAsJsonObject());
									// Stores "hdlist" as the raw JsonArray, replacing whatever
									// toMap put there, because initView and checkcanviecontact
									// cast it back to JsonArray.
									map.put("hdlist", jo.getAsJsonArray("hdlist"));
									// "fee" comes only from the first "haflist" entry; when that
									// array is absent or empty the row gets no "fee" from this
									// step.
									if (jo.getAsJsonArray("haflist")!=null && jo.getAsJsonArray("haflist").size()>0)
										map.put("fee", GsonHelper.joAsString(jo.getAsJsonArray("haflist").get(0), "fee"));
									// "fee2" is hiretotalpay minus taxes before conversion; for
									// example 1000 - 60 = 940 is passed to conversionPrice.
									map.put("fee2", ConstDefine.conversionPrice(GsonHelper.joAsDouble(je,"hiretotalpay") - GsonHelper.joAsDouble(je,"taxes")));
									adapter.getItemList().add(map);
								}
							} else {
								if (pageNo == 1)
									adapter.getItemList().clear();
								isHasMore = false;
							}
						} else {
							// With null data the existing rows and paging state stay unchanged,
							// but the list is still notified and the refresh is finished.
							showSnackBar("加载失败");
						}
						adapter.notifyDataSetChanged();
						// Passes the isHasMore value from this response to refreshComplete.
						refreshComplete(refreshLayout, isHasMore);
						// The empty placeholder llEntity is shown only when no rows remain.
						if (adapter.getItemList().size() > 0) {
							rv.setVisibility(View.VISIBLE);
							llEntity.setVisibility(View.GONE);
						} else {
							rv.setVisibility(View.GONE);
							llEntity.setVisibility(View.VISIBLE);
						}
					}

					@Override
					public void onErr(BaseResponse<JsonArray> value) {
						super.onErr(value);
						// On failure pageNo and the rows stay unchanged, so the next load-more
						// asks for the same page again.
						refreshError(refreshLayout);
						if (adapter.getItemList().size() > 0) {
							rv.setVisibility(View.VISIBLE);
							llEntity.setVisibility(View.GONE);
						} else {
							rv.setVisibility(View.GONE);
							llEntity.setVisibility(View.VISIBLE);
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						refreshError(refreshLayout);
						if (adapter.getItemList().size() > 0) {
							rv.setVisibility(View.VISIBLE);
							llEntity.setVisibility(View.GONE);
						} else {
							rv.setVisibility(View.GONE);
							llEntity.setVisibility(View.VISIBLE);
						}
					}
				});
	}

	/**
	 * Asks the server whether the user may claim the order; the picker opens only when "iscanvie"
	 * is true, and a false answer shows nothing here.
	 */
	private void checkcanviecontact() {
		JsonObject jo = new JsonObject();
		jo.addProperty("hireorderid", itemMap.get("id").toString());
		jo.addProperty("contactuserid", ConstDefine.userInfo.getWid());
		services.checkcanviecontact(jo).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
				.subscribe(new ProgressSubscriber<BaseResponse<JsonObject>>(getActivity()) {
					@Override
					public void success(BaseResponse<JsonObject> value) {
						if (value.getData() != null) {
							if (GsonHelper.joAsBool(value.getData(), "iscanvie"))
								gzSelect((JsonArray) itemMap.get("hdlist"));
						} else {
							showSnackBar("加载失败");
						}
					}
				});
	}

	/**
	 * A response carrying "appid" starts a WxPay payment; any other non-null response claims the
	 * order at once with empty arguments, so neither pledge field is sent.
	 */
	private void payhireiordercontractcashpledge() {
		JsonObject jo = new JsonObject();
		jo.addProperty("hireorderid", itemMap.get("id").toString());
		jo.addProperty("wid", ConstDefine.userInfo.getWid());
		services.payhireiordercontractcashpledge(jo).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
				.subscribe(new ProgressSubscriber<BaseResponse<JsonObject>>(getActivity()) {
					@Override
					public void success(BaseResponse<JsonObject> value) {
						if (value.getData() != null) {
							// a response carrying "appid" requires a WeChat payment first
							if (value.getData().has("appid")) {
								WxPay wxPay = new WxPay(Tab01Fragment.this.getActivity());
								wxPay.setOnPayResultListener(new WxPay.OnPayResultListener() {
									@Override
									public void onSuccess() {
										// After a successful payment, reports the response's
										// "outorderno" with status 3 and isPay 1.
										payhireiordercontractcashpledge_callback_front(GsonHelper.joAsString(value.getData(), "outorderno"), 3, 1);
									}
									@Override
									public void onError() {
										showSnackBar("支付失败");
									}
								});
								wxPay.pay(new Gson().fromJson(value.getData().toString(), WxPayReq.class));
							}else {
								contractorder("", "");
							}
						}
					}
				});
	}

	/**
	 * Reports the payment result; the "recodeid" it returns is read from getResultData rather than
	 * getData and is passed on as account_recode_id.
	 */
	private void payhireiordercontractcashpledge_callback_front(String outOrderNo, int orderStatus, int isPay) {
		JsonObject jo = new JsonObject();
		jo.addProperty("outorderno", outOrderNo);
		jo.addProperty("orderstatus", orderStatus);
		jo.addProperty("ispay", isPay);
		services.payhireiordercontractcashpledge_callback_front(jo).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
				.subscribe(new ProgressSubscriber<BaseResponse<JsonObject>>(getActivity()) {
					@Override
					public void success(BaseResponse<JsonObject> value) {
						contractorder("1", GsonHelper.joAsString(value.getResultData(),"recodeid") );
					}
				});
	}

	/**
	 * Claims the order for the current user; empty arguments leave out "is_pay_cash_pledge" and
	 * "account_recode_id".
	 */
	private void contractorder(String isPayCashPledge, String accountRecodeId) {
		JsonObject jo = new JsonObject();
		jo.addProperty("contactuserid", ConstDefine.userInfo.getWid());
		jo.addProperty("contactusername", ConstDefine.userInfo.getWname());
		jo.addProperty("contactusertelno", ConstDefine.userInfo.getTelno());
		jo.addProperty("hireorderid", itemMap.get("id").toString());
		jo.addProperty("recruit_kind", itemMap.get("recruit_kind").toString());
		if (!TextUtils.isEmpty(isPayCashPledge))
			jo.addProperty("is_pay_cash_pledge", isPayCashPledge);
		if (!TextUtils.isEmpty(accountRecodeId))
			jo.addProperty("account_recode_id", accountRecodeId);
		services.contractorder(jo).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
				.subscribe(new ProgressSubscriber<BaseResponse<JsonObject>>(getActivity()) {
					@Override
					public void success(BaseResponse<JsonObject> value) {
						if (value.getData() != null) {
							Intent intent = new Intent();
							// On success it opens BaomingProjectSetActivity with the order id and
							// the returned "hcid", then signs the memo against that same "hcid".
							intent.setClass(Tab01Fragment.this.getActivity(), BaomingProjectSetActivity.class);
							intent.putExtra("id", itemMap.get("id").toString());
							intent.putExtra("contactid", GsonHelper.joAsString(value.getData(), "hcid"));
							Tab01Fragment.this.startActivity(intent);
							contactuseridsign(GsonHelper.joAsString(value.getData(), "hcid"));
						}
					}
				});
	}

	/**
	 * Does nothing when workermemo is empty, which is the case after cancel in gzSelect; the
	 * response is ignored.
	 */
	private void contactuseridsign(String contactId) {
		if (TextUtils.isEmpty(workermemo))
			return;
		JsonObject jo = new JsonObject();
		jo.addProperty("hireorderid", itemMap.get("id").toString());
		jo.addProperty("contactid", contactId);
		jo.addProperty("workermemo", workermemo);
		services.contactuseridsign(jo).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
				.subscribe(new DefaultSubscriber<BaseResponse<JsonObject>>(getActivity()) {
					@Override
					public void success(BaseResponse<JsonObject> value) {

					}
				});
	}

	/**
	 * Stores the returned "proportion" into the shared ConstDefine.userInfo, which other screens
	 * can read.
	 */
	private void getmaninfobyuserid() {
		JsonObject jo = new JsonObject();
		jo.addProperty("userid", ConstDefine.userInfo.getWid());
		services.getmaninfobyuserid(jo).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
				.subscribe(new DefaultSubscriber<BaseResponse<JsonObject>>(getActivity()) {
					@Override
					public void success(BaseResponse<JsonObject> value) {
						if (value.getData() != null) {
							ConstDefine.userInfo.setProportion(GsonHelper.joAsInt(value.getData(),"proportion"));
						}
					}
				});
	}

	/**
	 * Shows a single-column picker built from the "workermemo" of each entry in jsonArray; the
	 * picked index options1 maps back to the same entry.
	 */
	public void gzSelect(final JsonArray jsonArray) {
		typeOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
				workermemo = GsonHelper.joAsString(jsonArray.get(options1),"workermemo");
				payhireiordercontractcashpledge();
			}
		}).setLayoutRes(R.layout.pickerview_custom_gz_options, new CustomListener() {
			@Override
			public void customLayout(View v) {
				final View sureTV = v.findViewById(R.id.sure);
				sureTV.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// returnData reports the current selection to the listener above, which
						// stores the memo and continues the claim chain.
						typeOptions.returnData();
						typeOptions.dismiss();
					}
				});

				final View cancelTV = v.findViewById(R.id.cancel);
				cancelTV.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Cancel still continues the claim, only without a memo; the close button
						// below stops the chain entirely.
						workermemo = "";
						payhireiordercontractcashpledge();
						typeOptions.dismiss();
					}
				});

				final View closeBtn = v.findViewById(R.id.close);
				closeBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						typeOptions.dismiss();
					}
				});
			}
		}).setOutSideCancelable(false)
				.setTextColorCenter(getResources().getColor(R.color.text_black_333))
				.setTextColorOut(getResources().getColor(R.color.text_black_666))
				.build();

		ArrayList<String> option1 = new ArrayList<String>();
		for (JsonElement je :jsonArray) {
			option1.add(GsonHelper.joAsString(je,"workermemo"));
		}
		// Only the first column is filled, so the picker shows one list.
		typeOptions.setNPicker(option1, null, null);
		typeOptions.show();
	}
}
