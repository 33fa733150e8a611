/*
 * Lets the owner enter prices for the pricing units listed in the priceIdList extra, where ids 1
 * to 6 map to the hour, day, month, root, cube and square rows. showPriceRows reveals only the
 * rows for those ids. When confirm is pressed without a machineId extra, the entered values are
 * checked and returned to the caller as result data. When a machineId is present, all six fields
 * are posted to the server instead, and the activity closes on status 1.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.BaseResponseBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 输入租赁价格的activity
 */
public class LeasePriceActivity extends BaseActivity {

  @BindView(R.id.ctb_title)
  CustomTitleBar ctbTitle;
  @BindView(R.id.ll_hour)
  LinearLayout llHour;
  @BindView(R.id.edt_hour)
  EditText edtHour;
  @BindView(R.id.ll_day)
  LinearLayout llDay;
  @BindView(R.id.edt_day)
  EditText edtDay;
  @BindView(R.id.ll_month)
  LinearLayout llMonth;
  @BindView(R.id.edt_month)
  EditText edtMonth;
  @BindView(R.id.ll_root)
  LinearLayout llRoot;
  @BindView(R.id.edt_root)
  EditText edtRoot;
  @BindView(R.id.ll_cube)
  LinearLayout llCube;
  @BindView(R.id.edt_cube)
  EditText edtCube;
  @BindView(R.id.ll_square)
  LinearLayout llSquare;
  @BindView(R.id.edt_square)
  EditText edtSquare;

  /**
   * Unit ids kept as strings in the order they came in the extra; they decide both which rows are
   * shown and the order of the returned values.
   */
  private List<String> priceIds = new ArrayList<>();
  /**
   * Display texts such as 120元/小时 when 120 is entered, one for each id, rebuilt on every confirm.
   */
  private List<String> priceLabels = new ArrayList<>();
  /**
   * The bare entered numbers, kept parallel to priceLabels; the field is an ArrayList so it can be
   * passed to putStringArrayListExtra.
   */
  private ArrayList<String> priceValues = new ArrayList<>();

  @Override
  protected int getLayoutId() {
    return R.layout.activity_lease_price;
  }

  @Override
  protected void initEvents() {
    initTitleBar();
    showPriceRows();
  }

  private void initTitleBar() {
    ctbTitle.setTitleText("租赁价格");
    ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        CommonUtils.finishActivityWithAnim(LeasePriceActivity.this);
      }
    });
    ctbTitle.setRightTextClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // An absent or empty machineId selects the local return path; otherwise savePrices sends
        // the prices to the server.
        if (TextUtils.isEmpty(getIntent().getStringExtra("machineId"))) {
          // Both lists are cleared first because an earlier confirm that stopped at an empty field
          // may have left partial entries behind.
          priceLabels.clear();
          priceValues.clear();
          for (int i = 0; i < priceIds.size(); i++) {
            switch (Integer.parseInt(priceIds.get(i))) {
              case 1:
                // Any empty field for a listed unit stops the whole confirm with a toast, so
                // nothing is returned until every listed unit has a value.
                if (TextUtils.isEmpty(edtHour.getText().toString())) {
                  toastUtil.showMessage("请输入每个小时价格");
                  return;
                }
                priceLabels.add(edtHour.getText().toString() + "元/小时");
                priceValues.add(edtHour.getText().toString());
                break;
              case 2:
                if (TextUtils.isEmpty(edtDay.getText().toString())) {
                  toastUtil.showMessage("请输入每个台班价格");
                  return;
                }
                priceLabels.add(edtDay.getText().toString() + "元/台班");
                priceValues.add(edtDay.getText().toString());
                break;
              case 3:
                if (TextUtils.isEmpty(edtMonth.getText().toString())) {
                  toastUtil.showMessage("请输入每个月价格");
                  return;
                }
                priceLabels.add(edtMonth.getText().toString() + "元/月");
                priceValues.add(edtMonth.getText().toString());
                break;
              case 4:
                if (TextUtils.isEmpty(edtRoot.getText().toString())) {
                  toastUtil.showMessage("请输入每单根价格");
                  return;
                }
                priceLabels.add(edtRoot.getText().toString() + "元/根");
                priceValues.add(edtRoot.getText().toString());
                break;
              case 5:
                if (TextUtils.isEmpty(edtCube.getText().toString())) {
                  toastUtil.showMessage("请输入每个立方价格");
                  return;
                }
                priceLabels.add(edtCube.getText().toString() + "元/立方");
                priceValues.add(edtCube.getText().toString());
                break;
              case 6:
                if (TextUtils.isEmpty(edtSquare.getText().toString())) {
                  toastUtil.showMessage("请输入每个平方价格");
                  return;
                }
                priceLabels.add(edtSquare.getText().toString() + "元/平方");
                priceValues.add(edtSquare.getText().toString());
                break;
              // An id outside 1 to 6 adds nothing, so it produces no entry in either list.
              default:
                break;
            }
          }
          Intent intent = new Intent();
          // For ids 1,3 with 50 and 9000 entered, leasePriceStr is 50元/小时, a newline, then
          // 9000元/月, and leasePrice is [50, 9000].
          intent.putExtra("leasePriceStr", joinLines(priceLabels));
          intent.putStringArrayListExtra("leasePrice", priceValues);
          setResult(RESULT_OK, intent);
          CommonUtils.finishActivityWithAnim(LeasePriceActivity.this);
        } else {
          savePrices();
        }
      }
    }, "确认", Color.parseColor("#333333"));
  }

  /**
   * 用换行符拼接列表中的字符串
   */
  private String joinLines(List<String> list) {
    // A null or empty list gives an empty string, and a newline is added after every item except
    // the last.
    StringBuilder sb = new StringBuilder();
    if (list != null && list.size() > 0) {
      for (int i = 0; i < list.size(); i++) {
        if (i < list.size() - 1) {
          sb.append(list.get(i) + "\n");
        } else {
          sb.append(list.get(i));
        }
      }
    }
    return sb.toString();
  }

  private void showPriceRows() {
    // The extra must be present. For example, 2,5 gives ids 2 and 5 and shows only the day and
    // cube rows, and each part must be a plain integer because it goes through Integer.parseInt.
    String[] priceIdsArr = getIntent().getStringExtra("priceIdList").split(",");
    priceIds.addAll(Arrays.asList(priceIdsArr));
    for (int i = 0; i < priceIds.size(); i++) {
      switch (Integer.parseInt(priceIds.get(i))) {
        case 1:
          llHour.setVisibility(View.VISIBLE);
          break;
        case 2:
          llDay.setVisibility(View.VISIBLE);
          break;
        case 3:
          llMonth.setVisibility(View.VISIBLE);
          break;
        case 4:
          llRoot.setVisibility(View.VISIBLE);
          break;
        case 5:
          llCube.setVisibility(View.VISIBLE);
          break;
        case 6:
          llSquare.setVisibility(View.VISIBLE);
          break;
        default:
          break;
      }
    }
  }

  private void savePrices() {
    Map<String, String> params = new HashMap<>();
    params.put("uid", PrefsUtils.getString2("userId", ""));
    params.put("token", PrefsUtils.getString2("userToken", ""));
    params.put("machine_id", getIntent().getStringExtra("machineId"));
    // Every field is sent whether or not its row was shown, and on this path no field is checked
    // for being empty.
    params.put("price_hour", edtHour.getText().toString());
    params.put("price_day", edtDay.getText().toString());
    params.put("price_month", edtMonth.getText().toString());
    params.put("price_root", edtRoot.getText().toString());
    params.put("price_square", edtSquare.getText().toString());
    params.put("price_cube", edtCube.getText().toString());
    HttpHelper.post("https://api.machinery.example/lease/Machine/modifyPrice", this, params, new DialogCallback<BaseResponseBean>(this) {
      @Override
      public void onSuccess(Response<BaseResponseBean> response) {
        // Unlike the local path, success here returns no price data, so the caller gets only
        // RESULT_OK.
        switch (response.body().status) {
          case 1:
            setResult(RESULT_OK);
            CommonUtils.finishActivityWithAnim(LeasePriceActivity.this);
            break;
          case 102:
            showTokenOverdueDialog();
            break;
          default:
            toastUtil.showMessage(response.body().info);
            break;
        }
      }
    });
  }
}
