package com.lorvotec.classes;

import com.lorvotec.beans.application.MessagesSupportMB;
import com.lorvotec.interfaces.ResponseMessaging;

/**
 * Klasa obsługująca właściwości komunikatów
 */
public class MBSupportClass implements ResponseMessaging{

	private String respMsg;
	private String respMsgCSSClass;
	
	/**
	 * The message is shown once: reading it clears it, so that the session scoped beans do not
	 * show it again on a later visit of their page.
	 */
	@Override
	public String getRespMsg(){
		String msg = this.respMsg;
		this.respMsg = null;
		return msg;
	}
	
	@Override
	public void setRespMsg(String msg){
		this.respMsg = msg;
	}
	
	@Override
	public String getRespMsgCSSClass(){
		// Unlike the message, the CSS class is not cleared on read and stays until set again.
		return this.respMsgCSSClass;
	}
	
	@Override
	public void setRespMsgCSSClass(MessagesSupportMB.MsgType msgType){
		// An unmapped MsgType yields null.
		this.respMsgCSSClass = MessagesSupportMB.getMessageCSSClass(msgType);
	}
	

}
