<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="urn:imageselect" prefix="is" %>
<!DOCTYPE html>
<f:view>
<html>
<head><title>Image select tool</title></head>
<body>
	<h:form id="form">
		<p>Draw a selection over the picture, then submit it.</p>
		<h:graphicImage id="picture" url="/blank.png" width="400" height="300" />
		<is:imageSelectTool id="selection" for="picture" value="#{selectionBean.selection}"
			aspectRatio="#{selectionBean.aspectRatio}" backgroundColor="black" backgroundOpacity="0.4"
			minWidth="40" minHeight="30" maxWidth="400" maxHeight="300" trueSizeWidth="800" trueSizeHeight="600"
			onchange="document.getElementById('form:current').innerHTML = c.w + ' x ' + c.h;"
			onselect="window.lastSelection = c;" var="cropper" />
		<p>Drawn: <span id="form:current"></span></p>
		<h:commandButton id="submit" value="Submit" />
		<p>Submitted: <h:outputText id="submitted" value="#{selectionBean.selection}" /></p>
	</h:form>
</body>
</html>
</f:view>
