package com.lorvotec.interfaces;

import com.lorvotec.beans.application.MessagesSupportMB;

/*
 * ResponseMessaging represents a bean's response message
 * shown to the user.
 */
public interface ResponseMessaging {
	// Response Message
	public String getRespMsg();

	/**
	 * The message text is set apart from its style, so a caller sets both before returning an
	 * outcome.
	 */
	public void setRespMsg(String msg);

	// Response message CSS class.
	public String getRespMsgCSSClass();

	/**
	 * Takes a message type rather than a class name, so the type is mapped to a CSS class.
	 */
	public void setRespMsgCSSClass(MessagesSupportMB.MsgType msgType);
}
