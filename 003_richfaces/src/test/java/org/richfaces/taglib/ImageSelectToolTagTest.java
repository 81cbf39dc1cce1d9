package org.richfaces.taglib;

import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import javax.el.ExpressionFactory;
import javax.el.ValueExpression;
import javax.faces.FacesException;
import javax.faces.context.FacesContext;
import javax.servlet.jsp.PageContext;

import org.junit.Before;
import org.junit.Test;
import org.richfaces.component.html.HtmlImageSelectTool;

/**
 * A literal that does not coerce to the attribute's type fails when the tag sets up the component.
 */
public class ImageSelectToolTagTest {

    private ImageSelectToolTag tag = new ImageSelectToolTag();
    private HtmlImageSelectTool component = new HtmlImageSelectTool();

    @Before
    public void setUp() {
        // Deep stubs let context.getApplication().getExpressionFactory() be stubbed in one chain.
        FacesContext context = mock(FacesContext.class, RETURNS_DEEP_STUBS);
        // A real EL factory, so the literal is coerced to Integer as on a server.
        ExpressionFactory el = new com.sun.el.ExpressionFactoryImpl();
        when(context.getApplication().getExpressionFactory()).thenReturn(el);
        // the page holds the request's FacesContext, as the Faces servlet leaves it
        PageContext page = mock(PageContext.class);
        when(page.getAttribute(anyString())).thenReturn(context);
        tag.setPageContext(page);
    }

    @Test(expected = FacesException.class)
    public void badLiteralFails() {
        ValueExpression literal = mock(ValueExpression.class);
        when(literal.isLiteralText()).thenReturn(true);
        // "200px" does not coerce to the Integer maxHeight.
        when(literal.getExpressionString()).thenReturn("200px");
        tag.setMaxHeight(literal);
        tag.setProperties(component);
    }
}
