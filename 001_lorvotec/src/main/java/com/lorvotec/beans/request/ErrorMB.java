/*
 * Exposes the details of a servlet error to an error page for the current request. When the bean
 * is created, it copies the standard javax.servlet.error.* request attributes into fields. The
 * getters return those fields, and getException renders the stored throwable's stack trace as
 * text.
 */
package com.lorvotec.beans.request;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.RequestScoped;
import javax.faces.context.FacesContext;

@ManagedBean  
@RequestScoped 
public class ErrorMB {

	private Integer statusCode;
	private String message;
	private Class exceptionType;
	private Throwable exception;
	private String requestURI;
	private String servletName;
	
	@PostConstruct  
	public void init(){	
		FacesContext context = FacesContext.getCurrentInstance();
		Map<String,Object> reqMap = context.getExternalContext().getRequestMap();

		// The servlet container sets these attributes when it forwards to an error page. On an
		// ordinary request they are absent, and every field stays null.
		statusCode = (Integer) reqMap.get("javax.servlet.error.status_code");
		message = (String) reqMap.get("javax.servlet.error.message");
		exceptionType = (Class) reqMap.get("javax.servlet.error.exception_type");
		exception = (Throwable) reqMap.get("javax.servlet.error.exception");
		requestURI = (String) reqMap.get("javax.servlet.error.request_uri");
		servletName = (String) reqMap.get("javax.servlet.error.servlet_name");
	}
	
	public ErrorMB(){
		
	}
	
	public Integer getStatusCode(){
		return statusCode;
	}
	
	public String getMessage()
	{
		return message;
	}
 
	public Class getExceptionType()
	{
		return exceptionType;
	}
	
	public String getException()
	{
		// With no stored throwable, this returns null rather than an empty trace.
		if (exception == null)
			return null;
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		exception.printStackTrace(pw);
		return sw.toString();
	}
 
	public String getRequestURI()
	{
		return requestURI;
	}
 
	public String getServletName()
	{
		return servletName;
	}
}
