/*
 * Queries the payment server for the result of the order named in CPGlobalInfo, as an Android
 * AsyncTask. The constructor builds and encodes the MPQuery.Req XML, and onPreExecute shows a
 * progress dialog. doInBackground hands an HttpTask to a TaskExecutor, then polls the shared
 * AsyGlobalInfo.netResult until a response arrives, currentHttpTask is cleared or a time limit
 * passes, and finally decodes and parses it. onPostExecute turns the outcome into a code, message
 * and order info for Utils.returnResultInfo, with the AsyGlobalInfo statics as the state shared
 * with the network task.
 */
package com.valbedor.mobilepayment.other;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Base64;

import com.valbedor.mobilepayment.global.AsyGlobalInfo;
import com.valbedor.mobilepayment.global.CPGlobalInfo;
import com.valbedor.mobilepayment.utils.LogUtils;
import com.valbedor.mobilepayment.utils.Utils;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;

/**
 * 支付结果查询的异步任务
 * 
 */
public class PaymentQueryTask extends AsyncTask<Integer, Integer, PayResponse.PayResult> {
	Activity activity;
	/**
	 * Order info set by queryServer on the background thread and Base64-decoded in showResult on
	 * the UI thread; AsyncTask runs onPostExecute only after doInBackground returns, so the write
	 * comes before the read.
	 */
	String result;
	/**
	 * 进度对话框，用于提示用户支付服务器响应时，等待响应
	 */
	ProgressDialog progressDialog;

	/** 请求XML字符串 */
	String requestXml;

	public PaymentQueryTask(Activity act) {
		activity = act;
		progressDialog = new ProgressDialog(act);

		requestXml = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><CpPay application=\"MPQuery.Req\" version=\"1.0.0\" "
				+ "pluginVersion=\""
				+ CPGlobalInfo.configVersion
				+ "\" terminalModel=\""
				+ CPGlobalInfo.terminalModel
				+ "\" terminalOs=\""
				+ CPGlobalInfo.terminalOs
				+ "\" pluginSerialNo=\""
				+ CPGlobalInfo.pluginSerialNo
				+ "\" terminalPhysicalNo=\""
				+ CPGlobalInfo.terminalPhysicalNo
				+ "\">"
				+ "<merId>"
				+ CPGlobalInfo.merchantId
				+ "</merId>"
				+ "<merDate>"
				+ CPGlobalInfo.tranDate
				+ "</merDate>"
				+ "<merOrderNo>"
				+ CPGlobalInfo.merOrderNo + "</merOrderNo></CpPay>";

		try {
			LogUtils.i("MUPSign请求内容reqContent=["
					+ requestXml+ "]");

			requestXml =Utils.encode(requestXml);
			// Removes newlines from the encoded text so the request body is a single line.
			requestXml =requestXml.replaceAll("\\n", "");
			LogUtils.i("MUPSign加密后的请求内容reqContent=["
					+ requestXml + "]");
		} catch (Exception e) {
			// If encoding throws, requestXml still holds the plain XML and is sent as it is.
			e.printStackTrace();
		}

	}

	/**
	 * 向服务器查询信息。
	 * 
	 * @param params
	 *            任意个、不使用的参数，用于Android AsyncTask编程框架。
	 * @return 返回服务器响应的解析结果，或者是失败信息
	 */
	protected PayResponse.PayResult queryServer(Integer... params) {

		HttpTask httpTask = Utils.getHttpTask(AsyGlobalInfo.httpURL
				+ "/payServer", requestXml);
		// 启动线程执行网络连接
		AsyGlobalInfo.taskExecutor = new TaskExecutor(activity);
		// The wait loop below returns null once other code sets currentHttpTask to null, which
		// lets the wait be cut short.
		AsyGlobalInfo.currentHttpTask = httpTask;
		AsyGlobalInfo.taskExecutor.execute(httpTask);

		// 循环等待网络连接执行完成
		int count = 0;
		// Sleeps 600 ms per pass; after 301 sleeps, about 180 seconds, it stops, and the null
		// check after the loop returns null, which showResult reports as a timeout with 9801.
		while (AsyGlobalInfo.netResult == null) {
			if (AsyGlobalInfo.currentHttpTask == null) {
				AsyGlobalInfo.currentHttpTask = null;
				return null;
			}
			if (count > 300) {
				break;
			}
			++count;

			try {
				Thread.sleep(600);
			} catch (InterruptedException e) {

				e.printStackTrace();
			}
		}
		if(AsyGlobalInfo.netResult ==null){
			return null;
		}
		if (AsyGlobalInfo.netResult != null) {
			LogUtils.i("MUPSign返回结果netResult=["
							+ AsyGlobalInfo.netResult + "]");
			// On decode failure netResult is cleared and an empty PayResult is returned; if its
			// code is null or empty, showResult reports AsyGlobalInfo.respCode and respDesc
			// instead.
			if (!Utils.decode(AsyGlobalInfo.netResult)) {
				AsyGlobalInfo.netResult = null;
				LogUtils.i("AsyGlobalInfo.respDesc = ["+ AsyGlobalInfo.respDesc +"]");
				return (new PayResponse()).new PayResult();
			}
		}

		LogUtils.i("解析后=["+ AsyGlobalInfo.netResult+ "]");
		ResponseParser parser = new ResponseParser();
		PayResponse.PayResult payResult = null;
		try {
			parser.setMode(6);
			// A parse exception returns null, so showResult reports it the same way as a timeout.
			parser.parse(new StringReader(AsyGlobalInfo.netResult));
			// 后台返回的支付结果orderInfo
			result  = parser.getOrderInfo();

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		payResult = parser.getPayResult();

		return payResult;
	}

	/**
	 * 在向服务器的网络连接执行完毕后，进行支付结果的处理。
	 * 
	 * @param payResult
	 *            支付结果对象，有支付代码及支付描述
	 */
	protected void showResult(PayResponse.PayResult payResult) {

		// 清除已经取得的网络结果
		AsyGlobalInfo.netResult = null;
		// netResult was cleared just above, so the next query's wait loop starts from null again.
		progressDialog.dismiss();

		// 网络连接超时显示
		if (payResult == null) {
			if (activity.isFinishing())
				return;
			Utils.returnResultInfo(activity, "9801", "网络链接超时", "");
		}
		// 支付代码非空时按代码处理
		else if (payResult.getCode() != null
				&& !payResult.getCode().equals("")) {
			// 支付成功 结束进度条
			if (payResult.getCode().equals("0000")) {
				progressDialog.dismiss();
				LogUtils.i("orderInfo_resp=["+ result+ "]");
				try{
					// Decodes the order info with Base64.DEFAULT (flag 0) and turns the bytes into
					// a String with the platform charset.
					result = new String(Base64.decode(result.toString().getBytes("utf-8"),0));
				}catch(UnsupportedEncodingException  e){
					e.printStackTrace();
					Utils.returnResultInfo(activity, "9806", "状态未知，请到后台查询！",result );
				}
		
				LogUtils.i("Base64解码后orderInfo_resp=["+ result
								+ "]");
				if (!activity.isFinishing()) {
					Utils.returnResultInfo(activity, "0000", "支付成功！", result);
				}
			}
			
			// 这些代码只关闭进度条
			else if ("1018".equals(payResult.getCode())
					|| "0001".equals(payResult.getCode())
					|| "1011".equals(payResult.getCode())) {
				// These codes end without calling returnResultInfo, so the activity receives no
				// result from this task.
				progressDialog.dismiss();
			} else {
				// Any other non-empty code is passed on with the server's message; this branch
				// does not check isFinishing.
				Utils.returnResultInfo(activity, payResult.getCode(),
						payResult.getMessage(), "");
			}
		}
		// 返回全局保存的响应码及描述
		else if (AsyGlobalInfo.respCode != null
				&& !AsyGlobalInfo.respCode.equals("")) {
			if (activity.isFinishing())
				return;
			Utils.returnResultInfo(activity, AsyGlobalInfo.respCode, AsyGlobalInfo.respDesc, "");
		}
		
		else {
			if (activity.isFinishing())
				return;
			Utils.returnResultInfo(activity, "9806", "状态未知，请到后台查询！", "");
		}
	}

	// 下面是AsyncTask接口的实现
	// -------------------------------------------------------------------------------------------------------------------------------------

	@Override
	protected PayResponse.PayResult doInBackground(Integer... params) {
		return queryServer(params);
	}

	@Override
	protected void onPostExecute(PayResponse.PayResult result) {
		showResult(result);
	}

	@Override
	protected void onPreExecute() {

		super.onPreExecute();

		progressDialog.setMessage("正在获取支付结果");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
	}

}
