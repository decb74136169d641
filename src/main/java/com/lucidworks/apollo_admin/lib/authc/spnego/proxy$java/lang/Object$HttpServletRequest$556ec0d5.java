/*
 * Serves HttpServletRequest calls from a swappable table that maps method-name strings to Clojure
 * fns. Each method reads the table once, looks up its own name, and calls the fn with this proxy
 * as the first argument, followed by the method's own arguments. The result is then cast or
 * unboxed to the declared Java type. Missing entries make the interface methods throw, while
 * equals, toString, hashCode and clone fall back to Object instead. The table must be set through
 * __initClojureFnMappings before __updateClojureFnMappings is called, because the update reads the
 * current table.
 */
package com.lucidworks.apollo_admin.lib.authc.spnego.proxy$java.lang;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import java.io.BufferedReader;
import java.security.Principal;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Map;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletInputStream;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Proxy implementation of {@link HttpServletRequest}; each method delegates to the Clojure fn mapped
 * under its name, or throws {@link UnsupportedOperationException} if none is mapped.
 */
public class Object$HttpServletRequest$556ec0d5 implements IProxy, HttpServletRequest {

  /**
   * Method-name to fn table, read once per call so a single call works against one table even if
   * another thread swaps it meanwhile. It is volatile so a table stored by one thread is seen by
   * later calls on any other thread.
   */
  private volatile IPersistentMap __clojureFnMap;

  /**
   * Replaces the whole table; entries missing from newMapping are dropped, unlike the merge done
   * by the update method.
   */
  @Override
  public void __initClojureFnMappings(IPersistentMap newMapping) {
    __clojureFnMap = newMapping;
  }

  /**
   * Merges newMapping into the current table, because cons of a map onto a Clojure map adds each
   * entry and a repeated key takes the newer fn. For example, {"getHeader" f1, "isSecure" f2}
   * updated with {"getHeader" f3} leaves getHeader on f3 and isSecure on f2. Init must come first,
   * since a null table here throws NullPointerException.
   */
  @Override
  public void __updateClojureFnMappings(IPersistentMap newMapping) {
    __clojureFnMap = (IPersistentMap) __clojureFnMap.cons(newMapping);
  }

  /**
   * Returns the current persistent table itself; it cannot be altered through this reference, and
   * a later init or update replaces the field rather than changing it.
   */
  @Override
  public IPersistentMap __getClojureFnMappings() {
    return __clojureFnMap;
  }

  /**
   * With no equals fn this is Object's identity comparison. A mapped fn must return a non-nil
   * Boolean, because nil fails the unboxing with NullPointerException instead of counting as
   * false.
   */
  @Override
  public boolean equals(Object obj) {
    Object fn = RT.get(__clojureFnMap, "equals");
    if (fn != null) {
      return ((Boolean) ((IFn) fn).invoke(this, obj)).booleanValue();
    } else {
      return super.equals(obj);
    }
  }

  /**
   * Without a toString fn this falls back to Object's class-name-and-hash text.
   */
  @Override
  public String toString() {
    Object fn = RT.get(__clojureFnMap, "toString");
    if (fn != null) {
      return (String) ((IFn) fn).invoke(this);
    } else {
      return super.toString();
    }
  }

  /**
   * Any Number the fn returns is narrowed with intValue, so a Long of 4294967297 becomes 1.
   */
  @Override
  public int hashCode() {
    Object fn = RT.get(__clojureFnMap, "hashCode");
    if (fn != null) {
      return ((Number) ((IFn) fn).invoke(this)).intValue();
    } else {
      return super.hashCode();
    }
  }

  @Override
  public Object clone() {
    // super.clone declares CloneNotSupportedException. The catch passes it, or anything the fn
    // throws, on unchanged through rethrow, so no throws clause is needed.
    try {
      Object fn = RT.get(__clojureFnMap, "clone");
      if (fn != null) {
        return ((IFn) fn).invoke(this);
      } else {
        // Reached only when no clone fn is mapped; the class is not Cloneable, so Object.clone
        // throws CloneNotSupportedException here every time.
        return super.clone();
      }
    } catch (Throwable t) {
      // Written as a throw so this path visibly ends; rethrow never returns normally.
      throw rethrow(t);
    }
  }

  /**
   * Every interface method from here on has this shape: look up its own name, invoke the fn with
   * this proxy first, and cast the result to the declared type. A fn that returns the wrong type
   * shows up as ClassCastException at the caller, not inside the fn.
   */
  public Principal getUserPrincipal() {
    Object fn = RT.get(__clojureFnMap, "getUserPrincipal");
    if (fn != null) {
      return (Principal) ((IFn) fn).invoke(this);
    } else {
      // The message is the lookup key, which names the table entry that is absent.
      throw new UnsupportedOperationException("getUserPrincipal");
    }
  }

  public String getServerName() {
    Object fn = RT.get(__clojureFnMap, "getServerName");
    if (fn != null) {
      return (String) ((IFn) fn).invoke(this);
    } else {
      throw new UnsupportedOperationException("getServerName");
    }
  }

  /**
   * Shares the "getSession" key with the no-argument overload, so one fn serves both and must
   * accept one argument (the proxy) or two (the proxy and the flag).
   */
  public HttpSession getSession(boolean create) {
    Object fn = RT.get(__clojureFnMap, "getSession");
    if (fn != null) {
      // Passes the canonical Boolean instances, so Clojure truthiness holds: Boolean.FALSE tests
      // false in a Clojure if, whereas a separately constructed false Boolean would test true.
      return (HttpSession) ((IFn) fn).invoke(this, create ? Boolean.TRUE : Boolean.FALSE);
    } else {
      throw new UnsupportedOperationException("getSession");
    }
  }

  public Cookie[] getCookies() {
    Object fn = RT.get(__clojureFnMap, "getCookies");
    if (fn != null) {
      // The cast needs a real Cookie array; a Clojure vector or list of cookies fails with
      // ClassCastException, while nil passes through as null.
      return (Cookie[]) ((IFn) fn).invoke(this);
    } else {
      throw new UnsupportedOperationException("getCookies");
    }
  }

  /**
   * Looked up as "isRequestedSessionIdFromUrl", a different key from the
   * "isRequestedSessionIdFromURL" method, so each spelling needs its own entry.
   */
  public boolean isRequestedSessionIdFromUrl() {
    Object fn = RT.get(__clojureFnMap, "isRequestedSessionIdFromUrl");
    if (fn != null) {
      // As in every boolean method here, a fn returning nil throws NullPointerException on
      // unboxing rather than answering false.
      return ((Boolean) ((IFn) fn).invoke(this)).booleanValue();
    } else {
      throw new UnsupportedOperationException("isRequestedSessionIdFromUrl");
    }
  }

  public boolean isSecure() {
    Object fn = RT.get(__clojureFnMap, "isSecure");
    if (fn != null) {
      return ((Boolean) ((IFn) fn).invoke(this)).booleanValue();
    } else {
      throw new UnsupportedOperationException("isSecure");
    }
  }

  public String getParameter(String name) {
    Object fn = RT.get(__clojureFnMap, "getParameter");
    if (fn != null) {
      return (String) ((IFn) fn).invoke(this, name);
    } else {
      throw new UnsupportedOperationException("getParameter");
    }
  }

  public String getQueryString() {
    Object fn = RT.get(__clojureFnMap, "getQueryString");
    if (fn != null) {
      return (String) ((IFn) fn).invoke(this);
    } else {
      throw new UnsupportedOperationException("getQueryString");
    }
  }

  /**
   * The Enumeration is raw and the cast checks only the outer type, so its elements are not
   * checked here.
   */
  public Enumeration getLocales() {
    Object fn = RT.get(__clojureFnMap, "getLocales");
    if (fn != null) {
      return (Enumeration) ((IFn) fn).invoke(this);
    } else {
      throw new UnsupportedOperationException("getLocales");
    }
  }

  public String getContentType() {
    Object fn = RT.get(__clojureFnMap, "getContentType");
    if (fn != null) {
      return (String) ((IFn) fn).invoke(this);
    } else {
      throw new UnsupportedOperationException("getContentType");
    }
  }

  /**
   * The cast checks only for java.util.Map; Clojure persistent maps implement that interface, so a
   * fn can return one directly.
   */
  public Map getParameterMap() {
    Object fn = RT.get(__clojureFnMap, "getParameterMap");
    if (fn != null) {
      return (Map) ((IFn) fn).invoke(this);
    } else {
      throw new UnsupportedOperationException("getParameterMap");
    }
  }

  public Enumeration getHeaders(String name) {
    Object fn = RT.get(__clojureFnMap, "getHeaders");
    if (fn != null) {
      return (Enumeration) ((IFn) fn).invoke(this, name);
    } else {
      throw new UnsupportedOperationException("getHeaders");
    }
  }

  public String getLocalAddr() {
    Object fn = RT.get(__clojureFnMap, "getLocalAddr");
    if (fn != null) {
      return (String) ((IFn) fn).invoke(this);
    } else {
      throw new UnsupportedOperationException("getLocalAddr");
    }
  }

  /**
   * No cast is applied, so whatever the fn returns, nil included, goes straight back to the
   * caller.
   */
  public Object getAttribute(String name) {
    Object fn = RT.get(__clojureFnMap, "getAttribute");
    if (fn != null) {
      return ((IFn) fn).invoke(this, name);
    } else {
      throw new UnsupportedOperationException("getAttribute");
    }
  }

  /**
   * Void methods discard the fn's return value; only an exception thrown by the fn reaches the
   * caller.
   */
  public void setCharacterEncoding(String charset) {
    Object fn = RT.get(__clojureFnMap, "setCharacterEncoding");
    if (fn != null) {
      ((IFn) fn).invoke(this, charset);
    } else {
      throw new UnsupportedOperationException("setCharacterEncoding");
    }
  }

  public String getProtocol() {
    Object fn = RT.get(__clojureFnMap, "getProtocol");
    if (fn != null) {
      return (String) ((IFn) fn).invoke(this);
    } else {
      throw new UnsupportedOperationException("getProtocol");
    }
  }

  public Enumeration getAttributeNames() {
    Object fn = RT.get(__clojureFnMap, "getAttributeNames");
    if (fn != null) {
      return (Enumeration) ((IFn) fn).invoke(this);
    } else {
      throw new UnsupportedOperationException("getAttributeNames");
    }
  }

  public String getMethod() {
    Object fn = RT.get(__clojureFnMap, "getMethod");
    if (fn != null) {
      return (String) ((IFn) fn).invoke(this);
    } else {
      throw new UnsupportedOperationException("getMethod");
    }
  }

  public BufferedReader getReader() {
    Object fn = RT.get(__clojureFnMap, "getReader");
    if (fn != null) {
      return (BufferedReader) ((IFn) fn).invoke(this);
    } else {
      throw new UnsupportedOperationException("getReader");
    }
  }

  public String getRemoteHost() {
    Object fn = RT.get(__clojureFnMap, "getRemoteHost");
    if (fn != null) {
      return (String) ((IFn) fn).invoke(this);
    } else {
      throw new UnsupportedOperationException("getRemoteHost");
    }
  }

  public String getContextPath() {
    Object fn = RT.get(__clojureFnMap, "getContextPath");
    if (fn != null) {
      return (String) ((IFn) fn).invoke(this);
    } else {
      throw new UnsupportedOperationException("getContextPath");
    }
  }

  public String getLocalName() {
    Object fn = RT.get(__clojureFnMap, "getLocalName");
    if (fn != null) {
      return (String) ((IFn) fn).invoke(this);
    } else {
      throw new UnsupportedOperationException("getLocalName");
    }
  }

  public String getAuthType() {
    Object fn = RT.get(__clojureFnMap, "getAuthType");
    if (fn != null) {
      return (String) ((IFn) fn).invoke(this);
    } else {
      throw new UnsupportedOperationException("getAuthType");
    }
  }

  public String getRemoteAddr() {
    Object fn = RT.get(__clojureFnMap, "getRemoteAddr");
    if (fn != null) {
      return (String) ((IFn) fn).invoke(this);
    } else {
      throw new UnsupportedOperationException("getRemoteAddr");
    }
  }

  /**
   * Calls the shared "getSession" fn with the proxy alone, so the fn's one-argument arity handles
   * this overload.
   */
  public HttpSession getSession() {
    Object fn = RT.get(__clojureFnMap, "getSession");
    if (fn != null) {
      return (HttpSession) ((IFn) fn).invoke(this);
    } else {
      throw new UnsupportedOperationException("getSession");
    }
  }

  public RequestDispatcher getRequestDispatcher(String path) {
    Object fn = RT.get(__clojureFnMap, "getRequestDispatcher");
    if (fn != null) {
      return (RequestDispatcher) ((IFn) fn).invoke(this, path);
    } else {
      throw new UnsupportedOperationException("getRequestDispatcher");
    }
  }

  public int getLocalPort() {
    Object fn = RT.get(__clojureFnMap, "getLocalPort");
    if (fn != null) {
      return ((Number) ((IFn) fn).invoke(this)).intValue();
    } else {
      throw new UnsupportedOperationException("getLocalPort");
    }
  }

  public String getRealPath(String path) {
    Object fn = RT.get(__clojureFnMap, "getRealPath");
    if (fn != null) {
      return (String) ((IFn) fn).invoke(this, path);
    } else {
      throw new UnsupportedOperationException("getRealPath");
    }
  }

  /**
   * Keyed apart from isRequestedSessionIdFromUrl above; mapping only that spelling leaves this one
   * throwing.
   */
  public boolean isRequestedSessionIdFromURL() {
    Object fn = RT.get(__clojureFnMap, "isRequestedSessionIdFromURL");
    if (fn != null) {
      return ((Boolean) ((IFn) fn).invoke(this)).booleanValue();
    } else {
      throw new UnsupportedOperationException("isRequestedSessionIdFromURL");
    }
  }

  public String getRequestURI() {
    Object fn = RT.get(__clojureFnMap, "getRequestURI");
    if (fn != null) {
      return (String) ((IFn) fn).invoke(this);
    } else {
      throw new UnsupportedOperationException("getRequestURI");
    }
  }

  public int getRemotePort() {
    Object fn = RT.get(__clojureFnMap, "getRemotePort");
    if (fn != null) {
      return ((Number) ((IFn) fn).invoke(this)).intValue();
    } else {
      throw new UnsupportedOperationException("getRemotePort");
    }
  }

  public boolean isRequestedSessionIdValid() {
    Object fn = RT.get(__clojureFnMap, "isRequestedSessionIdValid");
    if (fn != null) {
      return ((Boolean) ((IFn) fn).invoke(this)).booleanValue();
    } else {
      throw new UnsupportedOperationException("isRequestedSessionIdValid");
    }
  }

  public String getScheme() {
    Object fn = RT.get(__clojureFnMap, "getScheme");
    if (fn != null) {
      return (String) ((IFn) fn).invoke(this);
    } else {
      throw new UnsupportedOperationException("getScheme");
    }
  }

  public String getRemoteUser() {
    Object fn = RT.get(__clojureFnMap, "getRemoteUser");
    if (fn != null) {
      return (String) ((IFn) fn).invoke(this);
    } else {
      throw new UnsupportedOperationException("getRemoteUser");
    }
  }

  public String getServletPath() {
    Object fn = RT.get(__clojureFnMap, "getServletPath");
    if (fn != null) {
      return (String) ((IFn) fn).invoke(this);
    } else {
      throw new UnsupportedOperationException("getServletPath");
    }
  }

  public Enumeration getParameterNames() {
    Object fn = RT.get(__clojureFnMap, "getParameterNames");
    if (fn != null) {
      return (Enumeration) ((IFn) fn).invoke(this);
    } else {
      throw new UnsupportedOperationException("getParameterNames");
    }
  }

  public long getDateHeader(String name) {
    Object fn = RT.get(__clojureFnMap, "getDateHeader");
    if (fn != null) {
      // Narrowed with longValue, so a millisecond timestamp, which is beyond int range, keeps its
      // full value.
      return ((Number) ((IFn) fn).invoke(this, name)).longValue();
    } else {
      throw new UnsupportedOperationException("getDateHeader");
    }
  }

  public int getServerPort() {
    Object fn = RT.get(__clojureFnMap, "getServerPort");
    if (fn != null) {
      return ((Number) ((IFn) fn).invoke(this)).intValue();
    } else {
      throw new UnsupportedOperationException("getServerPort");
    }
  }

  public Locale getLocale() {
    Object fn = RT.get(__clojureFnMap, "getLocale");
    if (fn != null) {
      return (Locale) ((IFn) fn).invoke(this);
    } else {
      throw new UnsupportedOperationException("getLocale");
    }
  }

  public int getIntHeader(String name) {
    Object fn = RT.get(__clojureFnMap, "getIntHeader");
    if (fn != null) {
      return ((Number) ((IFn) fn).invoke(this, name)).intValue();
    } else {
      throw new UnsupportedOperationException("getIntHeader");
    }
  }

  /**
   * As with getCookies, a real String array is required, while nil passes through as null.
   */
  public String[] getParameterValues(String name) {
    Object fn = RT.get(__clojureFnMap, "getParameterValues");
    if (fn != null) {
      return (String[]) ((IFn) fn).invoke(this, name);
    } else {
      throw new UnsupportedOperationException("getParameterValues");
    }
  }

  public String getPathTranslated() {
    Object fn = RT.get(__clojureFnMap, "getPathTranslated");
    if (fn != null) {
      return (String) ((IFn) fn).invoke(this);
    } else {
      throw new UnsupportedOperationException("getPathTranslated");
    }
  }

  public String getRequestedSessionId() {
    Object fn = RT.get(__clojureFnMap, "getRequestedSessionId");
    if (fn != null) {
      return (String) ((IFn) fn).invoke(this);
    } else {
      throw new UnsupportedOperationException("getRequestedSessionId");
    }
  }

  public Enumeration getHeaderNames() {
    Object fn = RT.get(__clojureFnMap, "getHeaderNames");
    if (fn != null) {
      return (Enumeration) ((IFn) fn).invoke(this);
    } else {
      throw new UnsupportedOperationException("getHeaderNames");
    }
  }

  public void removeAttribute(String name) {
    Object fn = RT.get(__clojureFnMap, "removeAttribute");
    if (fn != null) {
      ((IFn) fn).invoke(this, name);
    } else {
      throw new UnsupportedOperationException("removeAttribute");
    }
  }

  public String getPathInfo() {
    Object fn = RT.get(__clojureFnMap, "getPathInfo");
    if (fn != null) {
      return (String) ((IFn) fn).invoke(this);
    } else {
      throw new UnsupportedOperationException("getPathInfo");
    }
  }

  /**
   * A StringBuffer is required, so a fn returning a plain String fails the cast.
   */
  public StringBuffer getRequestURL() {
    Object fn = RT.get(__clojureFnMap, "getRequestURL");
    if (fn != null) {
      return (StringBuffer) ((IFn) fn).invoke(this);
    } else {
      throw new UnsupportedOperationException("getRequestURL");
    }
  }

  /**
   * The fn receives three arguments in this order: the proxy, the name and the value.
   */
  public void setAttribute(String name, Object obj) {
    Object fn = RT.get(__clojureFnMap, "setAttribute");
    if (fn != null) {
      ((IFn) fn).invoke(this, name, obj);
    } else {
      throw new UnsupportedOperationException("setAttribute");
    }
  }

  public String getHeader(String name) {
    Object fn = RT.get(__clojureFnMap, "getHeader");
    if (fn != null) {
      return (String) ((IFn) fn).invoke(this, name);
    } else {
      throw new UnsupportedOperationException("getHeader");
    }
  }

  public boolean isRequestedSessionIdFromCookie() {
    Object fn = RT.get(__clojureFnMap, "isRequestedSessionIdFromCookie");
    if (fn != null) {
      return ((Boolean) ((IFn) fn).invoke(this)).booleanValue();
    } else {
      throw new UnsupportedOperationException("isRequestedSessionIdFromCookie");
    }
  }

  public ServletInputStream getInputStream() {
    Object fn = RT.get(__clojureFnMap, "getInputStream");
    if (fn != null) {
      return (ServletInputStream) ((IFn) fn).invoke(this);
    } else {
      throw new UnsupportedOperationException("getInputStream");
    }
  }

  /**
   * A Long length above Integer.MAX_VALUE wraps under intValue; for example, 2147483648 becomes
   * -2147483648.
   */
  public int getContentLength() {
    Object fn = RT.get(__clojureFnMap, "getContentLength");
    if (fn != null) {
      return ((Number) ((IFn) fn).invoke(this)).intValue();
    } else {
      throw new UnsupportedOperationException("getContentLength");
    }
  }

  public String getCharacterEncoding() {
    Object fn = RT.get(__clojureFnMap, "getCharacterEncoding");
    if (fn != null) {
      return (String) ((IFn) fn).invoke(this);
    } else {
      throw new UnsupportedOperationException("getCharacterEncoding");
    }
  }

  /**
   * The role string is passed unchanged, and the fn alone decides the answer, which must be a
   * non-nil Boolean.
   */
  public boolean isUserInRole(String role) {
    Object fn = RT.get(__clojureFnMap, "isUserInRole");
    if (fn != null) {
      return ((Boolean) ((IFn) fn).invoke(this, role)).booleanValue();
    } else {
      throw new UnsupportedOperationException("isUserInRole");
    }
  }

  // Rethrows any throwable, checked or not, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased and unchecked, so the original throwable is thrown as is. The return
    // type exists only so callers can write "throw rethrow(t)".
    throw (T) thrown;
  }

}
