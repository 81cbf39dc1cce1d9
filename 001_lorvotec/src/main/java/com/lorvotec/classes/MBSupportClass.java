package com.lorvotec.classes;

import com.lorvotec.beans.application.MessagesSupportMB;
import com.lorvotec.interfaces.ResponseMessaging;

/**
 * Klasa obsługująca właściwości komunikatów
 */
public class MBSupportClass implements ResponseMessaging{

	private String respMsg;
	private String respMsgCSSClass;
	
	@Override
	public String getRespMsg(){
		return this.respMsg;
	}
	
	@Override
	public void setRespMsg(String msg){
		this.respMsg = msg;
	}
	
	@Override
	public String getRespMsgCSSClass(){
		return this.respMsgCSSClass;
	}
	
	@Override
	public void setRespMsgCSSClass(MessagesSupportMB.MsgType msgType){
		this.respMsgCSSClass = MessagesSupportMB.getMessageCSSClass(msgType);
	}
	

}
