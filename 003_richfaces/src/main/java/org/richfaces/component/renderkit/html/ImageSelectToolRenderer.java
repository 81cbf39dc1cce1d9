/*
 * Renders the tool as a hidden field plus an inline script that attaches the Jcrop widget to the
 * target image. `decode` copies the request parameter named by the client id into the submitted
 * value, and `getConvertedValue` runs the converter when one is set. `encodeEnd` fills the field
 * from the submitted value, or else from the model value. It writes the stylesheet and scripts on
 * the first tool of a request. It then writes a script that starts the widget when the document is
 * ready, using handlers that copy each selection into the field.
 */
package org.richfaces.component.renderkit.html;

import java.io.IOException;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.convert.Converter;
import javax.faces.render.Renderer;

import org.richfaces.component.UIImageSelectTool;

/**
 * Draws the selection over the image that "for" names with the Jcrop widget, served from the
 * webjars in WEB-INF/lib. The selection is kept as "x,y,width,height" in a hidden field under the
 * component's client id, which decode takes as the submitted value.
 */
public class ImageSelectToolRenderer extends Renderer {
    /**
     * jQuery must load before the Jcrop plugin that extends it; both paths are relative to the
     * context path.
     */
    private static final String[] SCRIPTS = { "webjars/jquery/1.9.0/jquery.min.js", "webjars/Jcrop/0.9.12/js/jquery.Jcrop.min.js" };
    private static final String STYLESHEET = "webjars/Jcrop/0.9.12/css/jquery.Jcrop.min.css";

    @Override
    public void decode(FacesContext context, UIComponent component) {
        String clientId = component.getClientId(context);
        Map<String, String> parameters = context.getExternalContext().getRequestParameterMap();
        // A missing parameter leaves the submitted value unset, so JSF skips converting and
        // validating this input.
        if (parameters.containsKey(clientId)) {
            ((UIImageSelectTool) component).setSubmittedValue(parameters.get(clientId));
        }
    }

    @Override
    public Object getConvertedValue(FacesContext context, UIComponent component, Object submittedValue) {
        Converter converter = ((UIImageSelectTool) component).getConverter();
        // Without a converter, the submitted string, such as "20,30,200,150", becomes the value
        // unchanged.
        return converter == null ? submittedValue : converter.getAsObject(context, component, (String) submittedValue);
    }

    @Override
    public void encodeEnd(FacesContext context, UIComponent component) throws IOException {
        UIImageSelectTool tool = (UIImageSelectTool) component;
        ResponseWriter writer = context.getResponseWriter();
        String clientId = tool.getClientId(context);
        Object value = tool.getSubmittedValue();
        // A submitted value that was kept, for example after a failed validation, wins over the
        // model value. Only when there is none is the model value converted for display.
        Object modelValue = value == null ? tool.getValue() : null;
        if (modelValue != null) {
            Converter converter = tool.getConverter();
            value = converter == null ? modelValue.toString() : converter.getAsString(context, tool, modelValue);
        }
        writer.startElement("input", tool);
        writer.writeAttribute("type", "hidden", null);
        writer.writeAttribute("id", clientId, "id");
        writer.writeAttribute("name", clientId, "clientId");
        // A null value writes no value attribute.
        if (value != null) {
            writer.writeAttribute("value", value, "value");
        }
        writer.endElement("input");

        // the widget's scripts and style once a page
        Map<String, Object> requestMap = context.getExternalContext().getRequestMap();
        // The context path plus a slash, such as "/imageselect/", to which the webjar paths are
        // appended.
        String base = context.getExternalContext().getRequestContextPath() + "/";
        // Map.put returns the earlier value, which is null only for the first tool rendered in
        // this request. Later tools on the same page therefore skip the includes.
        if (requestMap.put(ImageSelectToolRenderer.class.getName(), Boolean.TRUE) == null) {
            writer.startElement("link", tool);
            writer.writeAttribute("rel", "stylesheet", null);
            writer.writeAttribute("href", base + STYLESHEET, null);
            writer.endElement("link");
            for (String script : SCRIPTS) {
                writer.startElement("script", tool);
                writer.writeAttribute("src", base + script, null);
                writer.endElement("script");
            }
        }

        String target = tool.getFor();
        // findComponent searches from the tool's naming container, so "picture" inside form "form"
        // resolves to "form:picture".
        UIComponent image = target == null ? null : tool.findComponent(target);
        if (image != null) {
            target = image.getClientId(context);
        }
        // Options are appended in a fixed order; for example, aspect ratio 4/3 yields
        // "aspectRatio: 1.3333333333333333".
        StringBuilder options = new StringBuilder();
        option(options, "aspectRatio", tool.getAspectRatio());
        String backgroundColor = tool.getBackgroundColor();
        option(options, "bgColor", backgroundColor == null ? null : literal(backgroundColor));
        option(options, "bgOpacity", tool.getBackgroundOpacity());
        option(options, "minSize", size(tool.getMinWidth(), tool.getMinHeight()));
        option(options, "maxSize", size(tool.getMaxWidth(), tool.getMaxHeight()));
        option(options, "trueSize", size(tool.getTrueSizeWidth(), tool.getTrueSizeHeight()));
        // `handler` never returns null, so onChange and onSelect are always present and keep the
        // field in step with the selection.
        option(options, "onChange", handler(tool.getOnchange()));
        option(options, "onSelect", handler(tool.getOnselect()));

        writer.startElement("script", tool);
        writer.writeAttribute("type", "text/javascript", null);
        // The jQuery ready callback defers attaching the widget until the document has loaded.
        writer.write("jQuery(function($) {\n");
        // `field` is in scope for the handler functions built by `handler`, which write into it.
        writer.write("var field = document.getElementById(" + literal(clientId) + ");\n");
        writer.write("$(document.getElementById(" + literal(target) + ")).Jcrop({" + options + "}");
        if (tool.getVar() != null) {
            // Jcrop calls this callback with the widget as `this`, which is stored under the `var`
            // name.
            writer.write(", function() { window[" + literal(tool.getVar()) + "] = this; }");
        }
        writer.write(");\n});\n");
        writer.endElement("script");
    }

    private static void option(StringBuilder options, String name, Object value) {
        if (value != null) {
            // A comma is written only between options, and null values are skipped.
            options.append(options.length() == 0 ? "" : ", ").append(name).append(": ").append(value);
        }
    }

    /** A width and a height as the widget's [w, h], 0 standing for the one left unset. */
    private static String size(Integer width, Integer height) {
        // For example, size(400, null) gives "[400, 0]", while both null drops the option.
        if (width == null && height == null) {
            return null;
        }
        return "[" + (width == null ? 0 : width) + ", " + (height == null ? 0 : height) + "]";
    }

    /** Writes the selection into the hidden field, then runs the page's script. */
    private static String handler(String script) {
        return "function(c) { field.value = [c.x, c.y, c.w, c.h].join(','); " + (script == null ? "" : script) + " }";
    }

    /** The text as a JavaScript string literal. */
    private static String literal(String text) {
        // Backslashes are escaped first so the backslashes added later are not doubled. "</" is
        // broken so that text such as "</script>" cannot end the script element; for example, it's
        // becomes 'it\'s'.
        return "'" + text.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("</", "<\\/") + "'";
    }
}
