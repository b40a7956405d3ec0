/*
 * Connects an app to a customer-service chat backend and to a robot that answers in its place.
 * Outgoing requests cover connect, cancel queue, close session and queue status. Each is sent
 * through YIPushService, and once the send succeeds a timeout Runnable is posted on
 * YIConfig.handler. Incoming JSON bodies enter deCodeMessage, are parsed in three layers, and are
 * handed to parseMessage, which switches on the cmd string. That switch cancels the matching
 * timeout, acknowledges commands the server pushes, and stores chat and remind messages through
 * MessageStore before telling the registered listeners. Every listener and callback sits in one
 * shared field of the singleton, checked for null at each event, so it must be registered before
 * the traffic it should hear about arrives.
 */
package com.synovia.yiconnect.im.manager;

import com.synovia.yiconnect.com.util.json.JsonParser;
import com.synovia.yiconnect.im.bean.YIClarifyBean;
import com.synovia.yiconnect.im.bean.YIContentBean;
import com.synovia.yiconnect.im.bean.YICustomerServiceConfig;
import com.synovia.yiconnect.im.bean.YIDataBean;
import com.synovia.yiconnect.im.bean.YIInfoBean;
import com.synovia.yiconnect.im.bean.YIMessageBean;
import com.synovia.yiconnect.im.bean.YINewsBean;
import com.synovia.yiconnect.im.bean.YIOptionData;
import com.synovia.yiconnect.im.bean.YIReceivedBaseBean;
import com.synovia.yiconnect.im.bean.YIServiceInfoBean;
import com.synovia.yiconnect.im.common.CommonUtil;
import com.synovia.yiconnect.im.common.ImConstants;
import com.synovia.yiconnect.im.common.Log2;
import com.synovia.yiconnect.im.common.SharedPrefs;
import com.synovia.yiconnect.im.common.YIException;
import com.synovia.yiconnect.im.message.YIImFileMessage;
import com.synovia.yiconnect.im.message.YIImImageMessage;
import com.synovia.yiconnect.im.message.YIImMessage;
import com.synovia.yiconnect.im.message.YIImTextMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Each kind of listener or callback is held in a single field, so registering a new one replaces
 * the old one. There is no subscriber list, and a later request of the same kind takes over the
 * callback of an earlier one.
 */
public class YIClient {
	/**
	 * Outgoing messages keyed by sequence id, supplied by addMessageStatusListener. A
	 * sendMsg-reply looks up its message here by the reply's seq and removes the entry after
	 * reporting it. The field stays null until addMessageStatusListener is called.
	 */
	private Map<String, YIImMessage> messageMap;

	private YIConnectCustomerServiceStatusListener mYIConnectCustomerServiceStatusListener;

	private YIConnectToCustomerServiceRequestListener mConnectToCustomerServiceRequestListener;
	private YIConnectCustomerServiceCallback mYIConnectCustomerServiceCallback;
	private YICancelQueueConnectCustomerServiceCallback mYICancelQueueConnectCustomerServiceCallback;

	private YICloseSessionToCustomerServiceCallback mYICloseSessionToCustomerServiceCallback;

	private YIMessageListener mYIMessageListener;

	private YINetWorkStatusListener mYiNetWorkStatusListener;

	private YICommandCallBack mGetWelcomeMessageForRobotCallback;

	private YIConnectCustomerServiceQueueStatusListener mYIConnectCustomerServiceQueueStatusListener;

	private YIMessageStatusCallback mYIMessageStatusCallback;

	private YIMessageListener mMessageNotificationListener;

	/**
	 * Created lazily on the first addMessageStatusListener call and kept for later calls, so its
	 * onTimeout reads whichever status callback is current when a timeout fires.
	 */
	private UnSendMessagePolicy mYiUnSendSuccessMessagePolicy;

	private static YIClient mSingle;

	/**
	 * Creates the instance on first use. The method is synchronized so that two threads calling at
	 * the same moment cannot each build one. All listener fields start null.
	 */
	public synchronized static YIClient getInstance() {
		if (mSingle == null) {
			mSingle = new YIClient();
		}
		return mSingle;
	}


	/**
	 * add connectToCustomerService status listener, to listen the status about
	 * connectToCustomerService request.
	 * 
	 * @param listener
	 */
	public void addConnectToCustomerServiceStatusListener(
			YIConnectCustomerServiceStatusListener listener) {
		mYIConnectCustomerServiceStatusListener = listener;
	}

	/**
	 * add receiver customer service message listener
	 * 
	 * @param listener
	 */
	public void addMessageListener(YIMessageListener listener) {
		mYIMessageListener = listener;
	}

	/**
	 * remove message listener
	 * 
	 * @param listener
	 */
	public void removeMessageListener(YIMessageListener listener) {
		// Clears whichever listener is stored without comparing it to the argument. Afterwards
		// incoming messages are still saved, but with unread flag "0", and no longer reach a
		// message listener.
		if (mYIMessageListener != null) {
			mYIMessageListener = null;
		}
	}

	/**
	 * add netWork status listener.
	 * 
	 * @param listener
	 */
	public void addNetWorkStatusListener(YINetWorkStatusListener listener) {
		this.mYiNetWorkStatusListener = listener;
		// Connectivity is checked right after the listener is stored, so a caller who registers
		// while offline hears about it at once. When online, nothing is reported until
		// notifyNetWorkStatusChange runs.
		boolean isNetWorkAvailable = CommonUtil
				.isNetworkAvailable(YIConfig.applicationContext);
		if (!isNetWorkAvailable) {
			mYiNetWorkStatusListener.onNetWorkDisConnected(24);
		}
	}

	/**
	 * add a message notification listener.
	 * 
	 * @param listener
	 */
	protected void addMessageNotificationListener(YIMessageListener listener) {
		this.mMessageNotificationListener = listener;
	}

	protected void addGetWelcomeMessageForRobotCallback(
			YICommandCallBack callBack) {
		this.mGetWelcomeMessageForRobotCallback = callBack;
	}

	/**
	 * Builds a "remind" message from the service side, stores it, and returns whether it was
	 * stored. parseMessage uses that result to decide whether the status listener hears about a
	 * session change. The text is the server's description when present, otherwise the fallback
	 * des. For example, a closeSession packet with no description stores the fixed Chinese
	 * fallback sentence.
	 */
	private boolean createRemindMessage(YIReceivedBaseBean receivedBean,
			YIDataBean dataBean, String des) {

		YIMessageBean messageBean = new YIMessageBean();
		// The packet seq becomes the message id, so the stored row and the bean sent to the
		// listener share one id.
		messageBean.setMessageId(receivedBean.getSeq());
		messageBean.setMessageDate(dataBean.getTimestamp());
		messageBean.setIdentity("service");
		messageBean.setMessageType("remind");
		messageBean.setServiceId(dataBean.getServiceID());
		messageBean.setSessionId(dataBean.getSessionID());
		messageBean.setUserId(dataBean.getUserID());
		YIImTextMessage mTextMessage = new YIImTextMessage();
		// A null or empty server description falls back to des. Callers passing "" therefore store
		// an empty word when the server sent none.
		mTextMessage.setWord(dataBean.getDes() == null
				|| CommonUtil.isEmpty(dataBean.getDes()) ? des : dataBean.getDes());
		messageBean.setYIImTextMessage(mTextMessage);

		boolean saveToDb = false;

		// With a message listener attached, the message is stored as unread "1" and, if the save
		// succeeds, passed to that listener. Without one it is stored as "0" and the save result
		// is returned directly.
		if(mYIMessageListener != null){
			messageBean.setUnReadMsg("1");
			saveToDb = MessageStore.saveMessage(messageBean);
			if (saveToDb) {
				YINewsBean newsBean = new YINewsBean();
				newsBean.setIdentity("service");
				newsBean.setMessageId(receivedBean.getSeq());
				newsBean.setYIImTextMessage(mTextMessage);
				newsBean.setMessageType("remind");
				newsBean.setMessageDate(dataBean.getTimestamp());
				newsBean.setServiceId(dataBean.getServiceID());
				newsBean.setSessionId(dataBean.getSessionID());
				mYIMessageListener.onMessageReceived(newsBean, null);
				return true;
			}
		} else {
			messageBean.setUnReadMsg("0");
			saveToDb = MessageStore.saveMessage(messageBean);
			return saveToDb;

		}

		// Reached only when a message listener is set but MessageStore refused the save.
		return false;
	}

	/**
	 * add connectToCustomerService request listener, to listen the
	 * connectToCustomerService request.
	 * 
	 * @param listener
	 */
	public void addConnectToCustomerServiceRequestListener(
			YIConnectToCustomerServiceRequestListener listener) {
		mConnectToCustomerServiceRequestListener = listener;
	}

	/**
	 * connect to customer service.
	 * 
	 * @param callback
	 */
	public void connectToCustomerService(
			YIConnectCustomerServiceCallback callback) {
		// Passes a null config to createConnectPacket; any defaults come from there.
		connectToCustomerServiceWithConfig(null, callback);
	}

	/**
	 * connect to customer service with config.
	 * 
	 * @param config
	 * @param callBack
	 */
	public void connectToCustomerServiceWithConfig(
			YICustomerServiceConfig config,
			YIConnectCustomerServiceCallback callBack) {
		Log2.log("connectToCustomerService.");
		// Stored before sending so that both the connectService-reply branch and the timeout
		// Runnable can reach it.
		mYIConnectCustomerServiceCallback = callBack;

		YIPushService.send(PacketFactory.createConnectPacket(config),
				new CompletionCallback() {
					@Override
					public void done(YIException e) {
						// The timeout is armed only after a send with no error. On a send error
						// this method schedules nothing and does not invoke the callback.
						if (e == null) {
							YIConfig.handler.postDelayed(
									disReceivedConnectServiceReply,
									ImConstants.TIMEOUT_MILLIS);
						}
					}
				});
	}

	/**
	 * Fires after ImConstants.TIMEOUT_MILLIS unless connectService-reply removes it first, and
	 * reports code 101. Because this is one shared Runnable instance, Handler.removeCallbacks
	 * drops every pending post of it, including posts from repeated connect calls.
	 */
	private Runnable disReceivedConnectServiceReply = new Runnable() {
		public void run() {
			Log2.log("connectToCustomerService time out.");
			mYIConnectCustomerServiceCallback
					.internalDone(new YIException(
							101,
							"connect Customer service time out."));
		};
	};

	/**
	 * cancel queue connect to customer service.
	 */
	public void cancelQueueConnectToCustomerService(
			YICancelQueueConnectCustomerServiceCallback cb) {
		Log2.log("cancelQueueConnectToCustomerService.");
		// Same send-then-arm pattern as connect. The cancelQueue-reply branch removes the timeout
		// and reports to this callback.
		mYICancelQueueConnectCustomerServiceCallback = cb;

		YIPushService.send(PacketFactory.createCancelQueuePacket(),
				new CompletionCallback() {
					@Override
					public void done(YIException e) {
						if (e == null) {
							YIConfig.handler
									.postDelayed(
											disReceivedCancelQueueConnectServiceReply,
											ImConstants.TIMEOUT_MILLIS);
						}
					}
				});
	}

	/**
	 * Reports code 106 when no cancelQueue-reply arrived within ImConstants.TIMEOUT_MILLIS.
	 */
	private Runnable disReceivedCancelQueueConnectServiceReply = new Runnable() {
		public void run() {
			Log2.log("cancelQueueConnectToCustomerService time out.");
			mYICancelQueueConnectCustomerServiceCallback
					.internalDone(new YIException(
							106,
							"cancel queue connect Customer service time out."));
		};
	};

	public void closeSessionToCustomerService(
			YICloseSessionToCustomerServiceCallback cb) {
		Log2.log("closeSessionToCustomerService.");
		// The closeSession-reply branch removes the timeout below and reports to this callback.
		mYICloseSessionToCustomerServiceCallback = cb;

		YIPushService.send(PacketFactory.createCloseSessionPacket(),
				new CompletionCallback() {
					@Override
					public void done(YIException e) {
						if (e == null) {
							YIConfig.handler
									.postDelayed(
											disReceivedCloseSessionToConnectServiceReply,
											ImConstants.TIMEOUT_MILLIS);
						}
					}
				});
	}

	/**
	 * Reports code 107 when no closeSession-reply arrived within ImConstants.TIMEOUT_MILLIS.
	 */
	private Runnable disReceivedCloseSessionToConnectServiceReply = new Runnable() {
		public void run() {
			Log2.log("closeSessionToCustomerService time out.");
			mYICloseSessionToCustomerServiceCallback
					.internalDone(new YIException(
							107,
							"close session to Customer service time out."));
		};
	};

	/**
	 * check connect to customer service queue status.
	 * 
	 * @param config
	 * @param listener
	 */
	public void checkConnectToCustomerServiceQueueStatus(
			YICustomerServiceConfig config,
			YIConnectCustomerServiceQueueStatusListener listener) {
		Log2.log("checkConnectToCustomerServiceQueueStatus.");
		mYIConnectCustomerServiceQueueStatusListener = listener;

		// The queue status is requested with a ping carrying the stored "routing" preference,
		// defaulting to 1; the config parameter plays no part in building it. The answer comes
		// back as ping-reply with the queue number and session status.
		YIPushService.send(YIMessage.getInstance()
				.createPing(SharedPrefs.getInstance().getInt("routing", 1)), new CompletionCallback() {
			@Override
			public void done(YIException e) {
				if (e == null) {
					YIConfig.handler
							.postDelayed(
									disReceivedcheckConnectToCustomerServiceQueueStatusReply,
									ImConstants.TIMEOUT_MILLIS);
				}
			}
		});
	}

	/**
	 * On timeout the listener gets a null queue number together with code 107.
	 */
	private Runnable disReceivedcheckConnectToCustomerServiceQueueStatusReply = new Runnable() {
		public void run() {
			Log2.log("checkConnectToCustomerServiceQueueStatus time out.");
			mYIConnectCustomerServiceQueueStatusListener
					.onQueueStatus(
							null,
							new YIException(
									107,
									"checkConnectToCustomerServiceQueueStatus time out."));
		};
	};

	/**
	 * Binds the map of pending outgoing messages and the status callback. The unsent-message
	 * policy is created only once. If the policy already holds pending messages, process() is run
	 * right away, after the new callback is in place, so any timeout it triggers reaches this
	 * callback.
	 */
	protected void addMessageStatusListener(Map<String, YIImMessage> messageMap,
			YIMessageStatusCallback callback) {
		this.messageMap = messageMap;
		this.mYIMessageStatusCallback = callback;

		if (mYiUnSendSuccessMessagePolicy == null) {
			mYiUnSendSuccessMessagePolicy = new UnSendMessagePolicy() {

				@Override
				public void onTimeout(YIImMessage message) {
					// The callback is read at timeout time, not captured at creation. When a
					// timeout fires, the caller hears code 100 and the stored message is marked
					// "2", the same failed status a failed sendMsg-reply writes.
					if (mYIMessageStatusCallback != null) {
						Log2.log("send a message failed for send time out.");
						mYIMessageStatusCallback.internalDone(message,
								new YIException(100,
										"send message time out"));
						MessageStore.updateMessageStatus(message.getMessageId(),
								"2");

					}

				}

			};
		}

		if (mYiUnSendSuccessMessagePolicy.hasPending()) {
			mYiUnSendSuccessMessagePolicy.process();
		}

	}

	/**
	 * Passes the flow value through unchanged. Without a listener the change is silently dropped.
	 */
	protected void notifyNetWorkStatusChange(int flow, boolean isConnected) {
		if (mYiNetWorkStatusListener != null) {
			if (isConnected) {
				mYiNetWorkStatusListener.onNetWorkConnected(flow);
			} else {
				mYiNetWorkStatusListener.onNetWorkDisConnected(flow);
			}
		}
	}

	protected void deCodeMessage(String body) {
		// The body is nested three deep: the outer envelope, its data string as YIDataBean, and
		// that bean's own data string as YIOptionData. A JSONException at any layer is printed and
		// the packet dropped without reaching parseMessage.
		try {
			YIReceivedBaseBean receivedBean = JsonParser.fromJson(body,
					YIReceivedBaseBean.class);
			Log2.logWithTag("===receivedBean===" + receivedBean.toString(),
					ImConstants.LOG_TAG);
			YIDataBean dataBean = JsonParser.fromJson(receivedBean.getData(),
					YIDataBean.class);

			YIOptionData optionData = JsonParser.fromJson(dataBean.getData(),
					YIOptionData.class);

			parseMessage(receivedBean, dataBean, optionData);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	protected void parseMessage(YIReceivedBaseBean receivedBean,
			YIDataBean dataBean, YIOptionData optionData) {
		// Packets carrying a user id different from the stored "userid" preference are ignored.
		// For example, stored "u1" and packet "u2" returns here. A null dataBean, or one without a
		// user id, passes this check.
		if (dataBean != null && dataBean.getUserID() != null
				&& !dataBean.getUserID().equals(
						SharedPrefs.getInstance().getString("userid",
								""))) {
			// userid error!
			return;
		}

		// Plain "-reply" packets carry nothing to act on.
		if ("-reply".equals(receivedBean.getCmd())) {
			return;
		}else if ("ping-reply".equals(receivedBean.getCmd())) {
			Log2.logWithTag("===queueNumber AND sessionStatus===" + dataBean.getQueueNumber() + "------" + dataBean.getSessionStatus() , ImConstants.LOG_TAG);
			// The timeout is removed before anything else, so the listener hears once from this
			// reply and not again from the timeout.
			YIConfig.handler.removeCallbacks(disReceivedcheckConnectToCustomerServiceQueueStatusReply);
			// With code 0 the session status decides the outcome. "onQueue" delivers the queue
			// number, "inService" reports code 117, "inYiBot" reports code 118, and any other
			// status notifies nothing. A non-zero code reports code 1 with the server code in the
			// text.
			if (receivedBean.getCode() == 0) {
				Log2.log("checkConnectToCustomerServiceQueueStatus success.");
				if ("onQueue".equals(dataBean.getSessionStatus()) && mYIConnectCustomerServiceQueueStatusListener != null) {
					mYIConnectCustomerServiceQueueStatusListener.onQueueStatus(dataBean.getQueueNumber(), null);
				}else if ("inService".equals(dataBean.getSessionStatus()) && mYIConnectCustomerServiceQueueStatusListener != null) {
					YIException e = new YIException(117,"not on queue status because of it is in Service status.");
					mYIConnectCustomerServiceQueueStatusListener.onQueueStatus(null, e);
				}else if ("inYiBot".equals(dataBean.getSessionStatus()) && mYIConnectCustomerServiceQueueStatusListener != null) {
					YIException e = new YIException(118,"not on queue status because of it is in YiBot status.");
					mYIConnectCustomerServiceQueueStatusListener.onQueueStatus(null, e);
				}
			}else {
				if (mYIConnectCustomerServiceQueueStatusListener != null) {
					YIException e = new YIException(1,"check connect to customer service queue status error with errorCode["
									+ receivedBean.getCode() + "].");
					mYIConnectCustomerServiceQueueStatusListener.onQueueStatus(null, e);
				}
			}

			// Cleared after every ping-reply, so a later ping-reply notifies nobody unless
			// checkConnectToCustomerServiceQueueStatus registers again.
			mYIConnectCustomerServiceQueueStatusListener = null;
			return;
		} else if ("sendMsg-reply".equals(receivedBean.getCmd())) {// 发送消息后，收到服务器的回复
			// The lookup happens before the entry is removed. A seq that is not in the map hands
			// the callback a null message.
			YIImMessage message = messageMap.get(receivedBean.getSeq());
			if (receivedBean.getCode() == 0) {
				Log2.log("send a message success.");
				if (mYIMessageStatusCallback != null) {
					mYIMessageStatusCallback.internalDone(message, null);
				}

				// On success the stored status becomes "1" and its time becomes the server
				// timestamp. On failure the status becomes "2".
				MessageStore.updateMessageStatus(receivedBean.getSeq(),
						"1");
				MessageStore.updateMessageTime(receivedBean.getSeq(),
						dataBean.getTimestamp());

			} else {
				MessageStore.updateMessageStatus(receivedBean.getSeq(),
						"2");

				Log2.log("send a message failed for yibot error.");
				if (mYIMessageStatusCallback != null) {
					mYIMessageStatusCallback
							.internalDone(
									message,
									new YIException(
											1,
											"message receiver error (yibot error)"));
				}

			}

			// Removed in both outcomes, so this path reports each pending message at most once.
			messageMap.remove(receivedBean.getSeq());
			return;
		} else if ("cancelQueue-reply".equals(receivedBean.getCmd())) {// 取消排队后，收到服务器的回复
			YIConfig.handler
					.removeCallbacks(disReceivedCancelQueueConnectServiceReply);
			// Success needs both code 0 and a registered callback. The callback is cleared only on
			// that path; on an error it stays set.
			if (receivedBean.getCode() == 0
					&& mYICancelQueueConnectCustomerServiceCallback != null) {
				Log2.log("cancelQueueConnectToCustomerService success.");
				mYICancelQueueConnectCustomerServiceCallback.internalDone(null);
				mYICancelQueueConnectCustomerServiceCallback = null;
			} else {
				if (mYICancelQueueConnectCustomerServiceCallback != null) {
					mYICancelQueueConnectCustomerServiceCallback
							.internalDone(new YIException(
									1,
									"cancel queue connect to customer service error with errorCode["
											+ receivedBean.getCode() + "]."));
				}
			}
			return;
		} else if ("closeSession-reply".equals(receivedBean.getCmd())) {// 请求断开连接，收到的响应
			YIConfig.handler
					.removeCallbacks(disReceivedCloseSessionToConnectServiceReply);
			// On success the status listener also gets onConnectClosed, with the service name, ids
			// and avatar taken from the reply.
			if (receivedBean.getCode() == 0
					&& mYICloseSessionToCustomerServiceCallback != null) {
				Log2.log("closeSessionToCustomerService success.");
				mYICloseSessionToCustomerServiceCallback.internalDone(null);
				if (mYIConnectCustomerServiceStatusListener != null) {
					YIServiceInfoBean mYIServiceInfoBean = new YIServiceInfoBean();
					mYIServiceInfoBean.setServiceName(dataBean.getServiceName());
					mYIServiceInfoBean.setSessionID(dataBean.getSessionID());
					mYIServiceInfoBean.setServiceID(dataBean.getServiceID());
					mYIServiceInfoBean.setServiceAvatar(dataBean.getServiceAvatar());
					mYIConnectCustomerServiceStatusListener
							.onConnectClosed(mYIServiceInfoBean);
				}
			} else {
				if (mYICloseSessionToCustomerServiceCallback != null) {
					mYICloseSessionToCustomerServiceCallback
							.internalDone(new YIException(
									1,
									"close session to customer service error with errorCode["
											+ receivedBean.getCode() + "]."));
				}
			}
			return;
		} else if ("connectService-reply".equals(receivedBean.getCmd())) {// 发起咨询后，收到服务器回过来的回复
			Log2.log("connectToCustomerService success.");
			YIConfig.handler.removeCallbacks(disReceivedConnectServiceReply);
			// The callback is told success (null) whatever the reply code. The code and
			// description go to the status listener through onConnectServiceStatus, so the real
			// outcome of the request is read there.
			if (mYIConnectCustomerServiceCallback != null) {
				mYIConnectCustomerServiceCallback.internalDone(null);
			}
			YIServiceInfoBean mYIServiceInfoBean = new YIServiceInfoBean();
			if (mYIConnectCustomerServiceStatusListener != null) {
				mYIServiceInfoBean.setStatus(receivedBean.getCode());
				mYIServiceInfoBean.setStatusDescription(dataBean.getDes());
				mYIConnectCustomerServiceStatusListener
						.onConnectServiceStatus(mYIServiceInfoBean);
			}
			return;
		} else if ("sendWelcome-reply".equals(receivedBean.getCmd())) {
			// The robot welcome callback is told done with no error, whatever the reply code.
			if (mGetWelcomeMessageForRobotCallback != null) {
				mGetWelcomeMessageForRobotCallback.internalDone(null);
			}
			return;
		} else if ("timeoutWarn".equals(receivedBean
				.getCmd())) {// 客服超时提醒响应
			// Commands the server pushes are acknowledged with "<cmd>-reply" and the same seq
			// before any local handling. The ack goes out even if storing the remind message
			// fails.
			YIMessage.getInstance().createAndSendMessageAck("timeoutWarn-reply", receivedBean.getSeq());
         
			Log2.logWithTag("==timeoutWarn==" + dataBean.getDes(), ImConstants.LOG_TAG);
			// The "" fallback means the stored text is the server description or nothing.
			createRemindMessage(receivedBean, dataBean, "");
			return;
		} else if ("timeoutEnd".equals(receivedBean.getCmd())) {// 客服超时断开响应
			YIMessage.getInstance().createAndSendMessageAck("timeoutEnd-reply", receivedBean.getSeq());
			// The status listener learns of the closed connection only if the remind message was
			// stored.
			boolean isCreateSucess = createRemindMessage(receivedBean, dataBean, "");

			if (mYIConnectCustomerServiceStatusListener != null &&isCreateSucess) {
				YIServiceInfoBean serviceInfoBean = new YIServiceInfoBean();
				serviceInfoBean.setServiceName(dataBean.getServiceName());
				serviceInfoBean.setSessionID(dataBean.getSessionID());
				serviceInfoBean.setServiceID(dataBean.getServiceID());
				serviceInfoBean.setServiceAvatar(dataBean.getServiceAvatar());
				mYIConnectCustomerServiceStatusListener
						.onConnectClosed(serviceInfoBean);
			}

			Log2.logWithTag("==timeoutEnd==" + dataBean.getDes(), ImConstants.LOG_TAG);
			return;
		} else if ("timeoutDequeue".equals(receivedBean
				.getCmd())) {// 排队超时响应
			YIMessage.getInstance().createAndSendMessageAck("timeoutDequeue-reply", receivedBean.getSeq());

			Log2.logWithTag("==timeoutDequeue==" + dataBean.getDes(), ImConstants.LOG_TAG);
			// Stores the server's dequeue description as a remind message, with no status listener
			// call.
			createRemindMessage(receivedBean, dataBean, "");
			return;
		} else if ("closeSession".equals(receivedBean.getCmd())) {// 会话断开响应
			YIMessage.getInstance().createAndSendMessageAck("closeSession-reply", receivedBean.getSeq());

			Log2.logWithTag("==closeSession==", ImConstants.LOG_TAG);
			// The fixed text is used only when the server description is null or empty.
			boolean createRemindMessage = createRemindMessage(receivedBean,
					dataBean, "客服已结束本次会话,如需继续咨询,请重新联系客服");

			if (mYIConnectCustomerServiceStatusListener != null
					&& createRemindMessage) {
				YIServiceInfoBean serviceInfoBean = new YIServiceInfoBean();
				serviceInfoBean.setServiceName(dataBean.getServiceName());
				serviceInfoBean.setSessionID(dataBean.getSessionID());
				serviceInfoBean.setServiceID(dataBean.getServiceID());
				serviceInfoBean.setServiceAvatar(dataBean.getServiceAvatar());
				mYIConnectCustomerServiceStatusListener
						.onConnectClosed(serviceInfoBean);
			}
			return;
		} else if ("connectSuccess".equals(receivedBean
				.getCmd())) {// 接入人工客服
			YIMessage.getInstance().createAndSendMessageAck("connectSuccess-reply", receivedBean.getSeq());

			Log2.logWithTag("===serviceId AND serviceName===" + dataBean.getServiceID() + "------" + dataBean.getServiceName() , ImConstants.LOG_TAG);
			// The fallback text embeds the service name; for a service named "S1", the stored word
			// is "人工客服S1为您服务". onConnectSuccessReceived fires only if this message was stored.
			boolean createRemindMessage = createRemindMessage(receivedBean, dataBean, "人工客服" + dataBean.getServiceName() + "为您服务");

			if (mYIConnectCustomerServiceStatusListener != null && createRemindMessage) {
				YIServiceInfoBean serviceInfoBean = new YIServiceInfoBean();
				serviceInfoBean.setServiceName(dataBean.getServiceName());
				serviceInfoBean.setSessionID(dataBean.getSessionID());
				serviceInfoBean.setServiceID(dataBean.getServiceID());
				serviceInfoBean.setServiceAvatar(dataBean.getServiceAvatar());
				mYIConnectCustomerServiceStatusListener.onConnectSuccessReceived(serviceInfoBean);
			}
		} else if ("connectRequest".equals(receivedBean.getCmd())) {
			// No ack is sent for connectRequest. The listener receives a fresh config whose queue
			// priority is set to 0.
			if (mConnectToCustomerServiceRequestListener != null) {
				YICustomerServiceConfig config = new YICustomerServiceConfig();
				config.setQueuePriority(0);
				mConnectToCustomerServiceRequestListener.onConnectToCustomerServiceRequest(config);
			}
		} else if ("option".equals(receivedBean
				.getCmd())) {
			YIMessage.getInstance().createAndSendMessageAck("option-reply", receivedBean.getSeq());
			// Every option packet is acked, but only the "requireComment" event goes further. Its
			// session id comes from the nested optionData, not from dataBean.
			if ("requireComment".equals(dataBean.getEvent())&& mYIConnectCustomerServiceStatusListener != null) {
				YIServiceInfoBean serviceInfoBean = new YIServiceInfoBean();
				serviceInfoBean.setServiceName(dataBean.getServiceName());
				serviceInfoBean.setSessionID(optionData.getSessionID());
				serviceInfoBean.setServiceID(dataBean.getServiceID());
				serviceInfoBean.setServiceAvatar(dataBean.getServiceAvatar());
				mYIConnectCustomerServiceStatusListener.onRequireComment(serviceInfoBean);
			}
		}else if ("changeSuccess".equals(receivedBean.getCmd())) {// 转接人工客服成功
			YIMessage.getInstance().createAndSendMessageAck("changeSuccess-reply", receivedBean.getSeq());

			Log2.logWithTag("==changeSuccess==已为您转接人工客服" + dataBean.getServiceName(),
					ImConstants.LOG_TAG);
			// Stores a remind message naming the new service, with no status listener call.
			createRemindMessage(receivedBean, dataBean, "已为您转接人工客服"
					+ dataBean.getServiceName());
			return;
		} else if ("sendMsg".equals(receivedBean.getCmd())) {
			// The chat payload is decoded with the packet seq as its message id, after the ack.
			YIMessage.getInstance().createAndSendMessageAck("sendMsg-reply", receivedBean.getSeq());

			deCodeData(dataBean, receivedBean.getSeq());
			return;
		}
	}

	/**
	 * Branches on the sender identity. "service" content holds a word, an image or a file; "yibot"
	 * content holds a robot answer; any other identity is ignored. Each stored message can reach
	 * two listeners. The main listener gets a full bean with date, service and session ids. The
	 * notification listener gets a reduced bean without them, and only when the save succeeded.
	 */
	private void deCodeData(YIDataBean dataBean, String msgId) {

		if ("service".equals(dataBean.getIdentity())) {
			Log2.log("received a message from customerService.");
			try {
				YIContentBean contentBean = JsonParser.fromJson(
						dataBean.getContent(), YIContentBean.class);
				// A word takes precedence: content with a word is stored as text whatever its
				// type. Image and file need a null word and a matching type. Content matching none
				// of these is dropped unstored.
				if (contentBean.getWord() != null) {
					YIMessageBean messageBean = new YIMessageBean();
					messageBean.setMessageId(msgId);
					messageBean.setMessageDate(dataBean.getTimestamp());
					messageBean.setIdentity(dataBean.getIdentity());
					messageBean.setServiceId(dataBean.getServiceID());
					messageBean.setUserId(dataBean.getUserID());
					messageBean.setSessionId(dataBean.getSessionID());
					YIImTextMessage mTextMessage = new YIImTextMessage();
					mTextMessage.setWord(contentBean.getWord());

					messageBean.setMessageType("word");
					messageBean.setYIImTextMessage(mTextMessage);

					// SaveMessage
					boolean saveToDb = false;

					// As in createRemindMessage, the unread flag is "1" only when a message
					// listener is present to be told.
					if (mYIMessageListener != null) {
						messageBean.setUnReadMsg("1");
						saveToDb = MessageStore.saveMessage(messageBean);
						// 推送的文字的消息过来的时候，首先要判断离线消息是否保存成功
						if (saveToDb) {
							YINewsBean newsBean = new YINewsBean();
							newsBean.setIdentity(dataBean.getIdentity());

							newsBean.setYIImTextMessage(mTextMessage);
							newsBean.setMessageType("word");
							newsBean.setMessageId(msgId);
							newsBean.setMessageDate(dataBean.getTimestamp());
							newsBean.setServiceId(dataBean.getServiceID());
							newsBean.setSessionId(dataBean.getSessionID());
							mYIMessageListener.onMessageReceived(newsBean,null);
						}
					} else {
						messageBean.setUnReadMsg("0");
						saveToDb = MessageStore.saveMessage(messageBean);
					}

					
          // Runs independently of the main listener branch. A saved message reaches the
          // notification listener even when no message listener is set.
          if (mMessageNotificationListener != null) {
          	// mMessageNotificationListener存在且消息保存成功才要提示更新
          	if (saveToDb) {
              	YINewsBean newsBean = new YINewsBean();
              	newsBean.setIdentity(dataBean.getIdentity());
              	newsBean.setYIImTextMessage(mTextMessage);
              	newsBean.setMessageType("word");
              	newsBean.setMessageId(msgId);
              	mMessageNotificationListener.onMessageReceived(newsBean, null);
			}
          }
				} else if (contentBean.getWord() == null
						&& contentBean.getType() != null
						&& "image".equals(contentBean.getType())) {
					// Image content is stored with its type as the message type, and its url, name
					// and type become the image message.
					YIMessageBean messageBean = new YIMessageBean();
					messageBean.setMessageId(msgId);
					messageBean.setMessageDate(dataBean.getTimestamp());
					messageBean.setIdentity(dataBean.getIdentity());
					messageBean.setServiceId(dataBean.getServiceID());
					messageBean.setUserId(dataBean.getUserID());
					messageBean.setSessionId(dataBean.getSessionID());

					messageBean.setMessageType(contentBean.getType());
					YIImImageMessage imImageMessage = new YIImImageMessage();
					imImageMessage.setImageUrl(contentBean.getUrl());
					imImageMessage.setImageName(contentBean.getName());
					imImageMessage.setImageType(contentBean.getType());
					messageBean.setYIImImageMessage(imImageMessage);

					// SaveMessage
					boolean saveToDb = false;

					// The main listener gets the image bean only when the save succeeded.
					if (mYIMessageListener != null ) {
						messageBean.setUnReadMsg("1");
						saveToDb = MessageStore.saveMessage(messageBean);
						if (saveToDb) {
							YINewsBean newsBean = new YINewsBean();
							newsBean.setIdentity(dataBean.getIdentity());
							newsBean.setYIImImageMessage(imImageMessage);
							newsBean.setMessageType("image");
							newsBean.setMessageId(msgId);
							newsBean.setMessageDate(dataBean.getTimestamp());
							newsBean.setServiceId(dataBean.getServiceID());
							newsBean.setSessionId(dataBean.getSessionID());
							mYIMessageListener.onMessageReceived(newsBean,null);
						}
					}else {
						messageBean.setUnReadMsg("0");
						saveToDb = MessageStore.saveMessage(messageBean);
						
					}
					
					// The notification listener gets a reduced image bean, with no date or service
					// and session ids, whenever the save succeeded.
					if (mMessageNotificationListener != null) {
						// mMessageNotificationListener存在且保存消息成功才要提示更新
						if (saveToDb) {
							YINewsBean newsBean = new YINewsBean();
							newsBean.setIdentity(dataBean.getIdentity());
							newsBean.setYIImImageMessage(imImageMessage);
							newsBean.setMessageType("image");
							newsBean.setMessageId(msgId);
							mMessageNotificationListener.onMessageReceived(newsBean, null);
								
						}
					}

				} else if (contentBean.getWord() == null
						&& contentBean.getType() != null
						&& "file".equals(contentBean.getType())) {
					// File content mirrors the image branch, storing url, name and type as a file
					// message.
					YIMessageBean messageBean = new YIMessageBean();
					messageBean.setMessageId(msgId);
					messageBean.setMessageDate(dataBean.getTimestamp());
					messageBean.setIdentity(dataBean.getIdentity());
					messageBean.setServiceId(dataBean.getServiceID());
					messageBean.setUserId(dataBean.getUserID());
					messageBean.setSessionId(dataBean.getSessionID());
					messageBean.setMessageType(contentBean.getType());
					YIImFileMessage imFileMessage = new YIImFileMessage();
					imFileMessage.setFileUrl(contentBean.getUrl());
					imFileMessage.setFileName(contentBean.getName());
					imFileMessage.setFileType(contentBean.getType());
					messageBean.setYIImFileMessage(imFileMessage);

					// SaveMessage
					boolean saveToDb = false;

					// The main listener gets the file bean only when the save succeeded.
					if (mYIMessageListener != null ) {
						messageBean.setUnReadMsg("1");
						saveToDb = MessageStore.saveMessage(messageBean);
						if (saveToDb) {
							YINewsBean newsBean = new YINewsBean();
							newsBean.setIdentity(dataBean.getIdentity());
							newsBean.setYIImFileMessage(imFileMessage);
							newsBean.setMessageType("file");
							newsBean.setMessageId(msgId);
							newsBean.setMessageDate(dataBean.getTimestamp());
							newsBean.setServiceId(dataBean.getServiceID());
							newsBean.setSessionId(dataBean.getSessionID());
							mYIMessageListener.onMessageReceived(newsBean,null);
						}
					}else {
						messageBean.setUnReadMsg("0");
						saveToDb = MessageStore.saveMessage(messageBean);
					}
					
					
					// The notification listener gets a reduced file bean whenever the save
					// succeeded.
					if (mMessageNotificationListener != null) {
						if (saveToDb) {
							YINewsBean newsBean = new YINewsBean();
							newsBean.setIdentity(dataBean.getIdentity());
							newsBean.setYIImFileMessage(imFileMessage);
							newsBean.setMessageType("file");
							newsBean.setMessageId(msgId);
							mMessageNotificationListener.onMessageReceived(newsBean, null);
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if ("yibot".equals(dataBean.getIdentity())){
			try {
				YIContentBean contentBean = JsonParser.fromJson(
						dataBean.getContent(), YIContentBean.class);
				// A non-zero robot status is reported to the message listener as code 111, with
				// the status in the text, and nothing is stored.
				if (contentBean.getStatus() != 0) {
					if (mYIMessageListener != null) {
						mYIMessageListener.onMessageReceived(
								null,
								new YIException(
										111,
										"yiBot return error with errorCode["
												+ contentBean.getStatus() + "]."));
					}
					return;
				}

				// When both info and clarify are empty, nothing is stored or reported.
				if (CommonUtil.isEmpty(contentBean.getInfo()) & CommonUtil.isEmpty(contentBean.getClarify())) {
					return;
				}

				Log2.log("received a message from robot.");
				YIClarifyBean clarifyBean = JsonParser.fromJson(
						contentBean.getClarify(), YIClarifyBean.class);
				// A null info is parsed as "[]", giving an empty word list. The array is copied
				// into an ArrayList because Arrays.asList returns a fixed-size list.
				YIInfoBean[] infoBeans = JsonParser.fromJsonArray(
						contentBean.getInfo() == null ? "[]" : contentBean.getInfo(), YIInfoBean.class);
				List<YIInfoBean> lst = new ArrayList <YIInfoBean>();
				lst.addAll(Arrays.asList(infoBeans));
				YIMessageBean messageBean = new YIMessageBean();
				messageBean.setMessageId(msgId);
				messageBean.setMessageDate(dataBean.getTimestamp());
				messageBean.setIdentity(dataBean.getIdentity());
				messageBean.setServiceId(dataBean.getServiceID());
				messageBean.setUserId(dataBean.getUserID());
				messageBean.setSessionId(dataBean.getSessionID());
				YIImTextMessage mTextMessage = new YIImTextMessage();
				mTextMessage.setYiBotSessionRound(contentBean.getSession_round());
				mTextMessage.setQueuePriority(contentBean.getQueuePriority());
				mTextMessage.setAnswerType(contentBean.getAnswer_type());
				// The content type must hold a decimal integer here. Integer.parseInt throws
				// NumberFormatException otherwise, and the JSONException handler below does not
				// catch it.
				mTextMessage.setAnswerRate(Integer.parseInt(contentBean.getType()));
				// Robot answers carry an empty word. Their content sits in the word list, the
				// related options and the flags set after it.
				mTextMessage.setWord("");
				mTextMessage.setWordlist(lst);
        mTextMessage.setRelatedOptions(clarifyBean);
        //was_greeting字段是判断这条信息是否是欢迎语
        mTextMessage.setIsGreeting(contentBean.getIsGreeting());
        mTextMessage.setRecommendPre(contentBean.getRecommendPre());
        mTextMessage.setSearchId(dataBean.getSearch_id());				
				messageBean.setMessageType("word");
				messageBean.setYIImTextMessage(mTextMessage);
				// SaveMessage
				boolean saveToDb = false;

				// The robot answer is stored and passed on by the same rules as the service
				// branches: unread "1" with a listener, and the listener is told only after a
				// successful save.
				if (mYIMessageListener != null) {
					messageBean.setUnReadMsg("1");
					saveToDb = MessageStore.saveMessage(messageBean);
					
					if (saveToDb) {
						YINewsBean newsBean = new YINewsBean();
						newsBean.setIdentity(dataBean.getIdentity());
						newsBean.setMessageType("word");
						newsBean.setYIImTextMessage(mTextMessage);
						newsBean.setMessageId(msgId);
						newsBean.setMessageDate(dataBean.getTimestamp());
						newsBean.setServiceId(dataBean.getServiceID());
						newsBean.setSessionId(dataBean.getSessionID());
						mYIMessageListener.onMessageReceived(newsBean,null);
					}
				}else {
					messageBean.setUnReadMsg("0");
					saveToDb = MessageStore.saveMessage(messageBean);
				}
				
				// The notification listener gets a reduced bean whenever the save succeeded,
				// whether or not a message listener is set.
				if (mMessageNotificationListener != null) {
					if (saveToDb) {
						YINewsBean newsBean = new YINewsBean();
						newsBean.setIdentity(dataBean.getIdentity());
						newsBean.setMessageType("word");
						newsBean.setYIImTextMessage(mTextMessage);
						newsBean.setMessageId(msgId);
						mMessageNotificationListener.onMessageReceived(newsBean, null);
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}
}
