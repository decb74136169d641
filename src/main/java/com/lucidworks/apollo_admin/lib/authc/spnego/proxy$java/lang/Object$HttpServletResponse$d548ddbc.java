/*
 * Serves HttpServletResponse calls from a volatile, swappable table that maps method names to
 * Clojure fns. The proxy is passed as each fn's first argument. Primitive arguments are boxed
 * before the call, int through Integer.valueOf and long through Numbers.num, and results are cast
 * or unboxed to the declared type. Unmapped interface methods throw, while equals, toString,
 * hashCode and clone fall back to Object. The table must be set by __initClojureFnMappings before
 * any __updateClojureFnMappings call.
 */
package com.lucidworks.apollo_admin.lib.authc.spnego.proxy$java.lang;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.Numbers;
import clojure.lang.RT;

import java.io.PrintWriter;
import java.util.Locale;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletResponse;

/**
 * Proxy implementation of {@link HttpServletResponse}; each method delegates to the Clojure fn mapped
 * under its name, or throws {@link UnsupportedOperationException} if none is mapped.
 */
public class Object$HttpServletResponse$d548ddbc
  implements IProxy, HttpServletResponse {
  /**
   * Method-name to fn table, read once per call. It is volatile so a replacement stored on one
   * thread is visible to calls on other threads.
   */
  private volatile IPersistentMap __clojureFnMap;

  /**
   * Replaces the table outright, dropping every earlier entry.
   */
  public void __initClojureFnMappings(IPersistentMap map)
  {
    this.__clojureFnMap = map;
  }

  public void __updateClojureFnMappings(IPersistentMap map) {
    // cons merges map's entries into the current table, with newer fns winning on shared keys; a
    // null table, before init, makes this throw NullPointerException.
    this.__clojureFnMap = (IPersistentMap)this.__clojureFnMap.cons(map);
  }

  public IPersistentMap __getClojureFnMappings() {
    return this.__clojureFnMap;
  }

  /**
   * Without an equals fn this is identity comparison. A mapped fn must return a non-nil Boolean,
   * or the unboxing fails.
   */
  public boolean equals(Object obj) {
    Object fn = RT.get(this.__clojureFnMap, "equals");
    if (fn != null) {
      return ((Boolean)((IFn)fn).invoke(this, obj)).booleanValue();
    }
    return super.equals(obj);
  }

  public String toString() {
    Object fn = RT.get(this.__clojureFnMap, "toString");
    if (fn != null) {
      return (String)((IFn)fn).invoke(this);
    }
    return super.toString();
  }

  public int hashCode() {
    Object fn = RT.get(this.__clojureFnMap, "hashCode");
    if (fn != null) {
      return ((Number)((IFn)fn).invoke(this)).intValue();
    }
    return super.hashCode();
  }

  public Object clone() {
    try {
      Object fn = RT.get(this.__clojureFnMap, "clone");
      if (fn != null) {
        return ((IFn)fn).invoke(this);
      }
      // With no clone fn this always throws CloneNotSupportedException, because the class is not
      // Cloneable.
      return super.clone();
    } catch (Throwable t) {
      // super.clone declares CloneNotSupportedException; rethrow lets it propagate without a
      // throws clause.
      throw rethrow(t);
    }
  }

  public void setBufferSize(int size)
  {
    Object fn = RT.get(this.__clojureFnMap, "setBufferSize");
    // The int is boxed to an Integer, so the fn receives a Java Integer rather than a Long.
    if (fn != null)
      ((IFn)fn).invoke(this, Integer.valueOf(size));
    else
      throw new UnsupportedOperationException("setBufferSize");
  }

  /**
   * After the proxy, the fn gets the header name and then the value boxed as an Integer.
   */
  public void addIntHeader(String name, int value)
  {
    Object fn = RT.get(this.__clojureFnMap, "addIntHeader");
    if (fn != null)
      ((IFn)fn).invoke(this, name, Integer.valueOf(value));
    else
      throw new UnsupportedOperationException("addIntHeader");
  }

  public String getContentType()
  {
    Object fn = RT.get(this.__clojureFnMap, "getContentType");
    if (fn != null) {
      return (String)((IFn)fn).invoke(this);
    }
    throw new UnsupportedOperationException("getContentType");
  }

  public void setLocale(Locale locale)
  {
    Object fn = RT.get(this.__clojureFnMap, "setLocale");
    if (fn != null)
      ((IFn)fn).invoke(this, locale);
    else
      throw new UnsupportedOperationException("setLocale");
  }

  public void addHeader(String name, String value)
  {
    Object fn = RT.get(this.__clojureFnMap, "addHeader");
    if (fn != null)
      ((IFn)fn).invoke(this, name, value);
    else
      throw new UnsupportedOperationException("addHeader");
  }

  /**
   * Keyed "encodeURL"; encodeUrl, encodeRedirectURL and encodeRedirectUrl each use their own key,
   * so mapping one spelling leaves the others throwing.
   */
  public String encodeURL(String url)
  {
    Object fn = RT.get(this.__clojureFnMap, "encodeURL");
    if (fn != null) {
      return (String)((IFn)fn).invoke(this, url);
    }
    throw new UnsupportedOperationException("encodeURL");
  }

  public void setCharacterEncoding(String charset)
  {
    Object fn = RT.get(this.__clojureFnMap, "setCharacterEncoding");
    if (fn != null)
      ((IFn)fn).invoke(this, charset);
    else
      throw new UnsupportedOperationException("setCharacterEncoding");
  }

  public int getBufferSize()
  {
    Object fn = RT.get(this.__clojureFnMap, "getBufferSize");
    if (fn != null) {
      // Any Number result is narrowed with intValue, so a Long of 2147483648 arrives as
      // -2147483648.
      return ((Number)((IFn)fn).invoke(this)).intValue();
    }
    throw new UnsupportedOperationException("getBufferSize");
  }

  public void setContentLength(int length)
  {
    Object fn = RT.get(this.__clojureFnMap, "setContentLength");
    if (fn != null)
      ((IFn)fn).invoke(this, Integer.valueOf(length));
    else
      throw new UnsupportedOperationException("setContentLength");
  }

  /**
   * Void: the fn's return value is discarded, and only an exception from it reaches the caller.
   */
  public void sendRedirect(String location)
  {
    Object fn = RT.get(this.__clojureFnMap, "sendRedirect");
    if (fn != null)
      ((IFn)fn).invoke(this, location);
    else
      throw new UnsupportedOperationException("sendRedirect");
  }

  /**
   * Shares the "setStatus" key with the two-argument overload, so one fn must accept both (proxy,
   * status) and (proxy, status, message).
   */
  public void setStatus(int status)
  {
    Object fn = RT.get(this.__clojureFnMap, "setStatus");
    if (fn != null)
      ((IFn)fn).invoke(this, Integer.valueOf(status));
    else
      throw new UnsupportedOperationException("setStatus");
  }

  public void setIntHeader(String name, int value)
  {
    Object fn = RT.get(this.__clojureFnMap, "setIntHeader");
    if (fn != null)
      ((IFn)fn).invoke(this, name, Integer.valueOf(value));
    else
      throw new UnsupportedOperationException("setIntHeader");
  }

  public void setContentType(String type)
  {
    Object fn = RT.get(this.__clojureFnMap, "setContentType");
    if (fn != null)
      ((IFn)fn).invoke(this, type);
    else
      throw new UnsupportedOperationException("setContentType");
  }

  public String encodeRedirectUrl(String url)
  {
    Object fn = RT.get(this.__clojureFnMap, "encodeRedirectUrl");
    if (fn != null) {
      return (String)((IFn)fn).invoke(this, url);
    }
    throw new UnsupportedOperationException("encodeRedirectUrl");
  }

  public ServletOutputStream getOutputStream()
  {
    Object fn = RT.get(this.__clojureFnMap, "getOutputStream");
    if (fn != null) {
      return (ServletOutputStream)((IFn)fn).invoke(this);
    }
    throw new UnsupportedOperationException("getOutputStream");
  }

  public String encodeUrl(String url)
  {
    Object fn = RT.get(this.__clojureFnMap, "encodeUrl");
    if (fn != null) {
      return (String)((IFn)fn).invoke(this, url);
    }
    throw new UnsupportedOperationException("encodeUrl");
  }

  public void setDateHeader(String name, long date)
  {
    Object fn = RT.get(this.__clojureFnMap, "setDateHeader");
    // Numbers.num boxes the long timestamp as a Long, so values past int range stay intact.
    if (fn != null)
      ((IFn)fn).invoke(this, name, Numbers.num(date));
    else
      throw new UnsupportedOperationException("setDateHeader");
  }

  public PrintWriter getWriter()
  {
    Object fn = RT.get(this.__clojureFnMap, "getWriter");
    if (fn != null) {
      return (PrintWriter)((IFn)fn).invoke(this);
    }
    throw new UnsupportedOperationException("getWriter");
  }

  public boolean containsHeader(String name)
  {
    Object fn = RT.get(this.__clojureFnMap, "containsHeader");
    if (fn != null) {
      // The fn must return a Boolean; nil fails the unboxing with NullPointerException rather than
      // meaning false.
      return ((Boolean)((IFn)fn).invoke(this, name)).booleanValue();
    }
    throw new UnsupportedOperationException("containsHeader");
  }

  public void resetBuffer()
  {
    Object fn = RT.get(this.__clojureFnMap, "resetBuffer");
    if (fn != null)
      ((IFn)fn).invoke(this);
    else
      throw new UnsupportedOperationException("resetBuffer");
  }

  /**
   * Shares "sendError" with the one-argument overload; the same fn is called with (proxy, status,
   * message) here and (proxy, status) there.
   */
  public void sendError(int status, String message)
  {
    Object fn = RT.get(this.__clojureFnMap, "sendError");
    if (fn != null)
      ((IFn)fn).invoke(this, Integer.valueOf(status), message);
    else
      throw new UnsupportedOperationException("sendError");
  }

  public Locale getLocale()
  {
    Object fn = RT.get(this.__clojureFnMap, "getLocale");
    if (fn != null) {
      return (Locale)((IFn)fn).invoke(this);
    }
    throw new UnsupportedOperationException("getLocale");
  }

  public void addCookie(Cookie cookie)
  {
    Object fn = RT.get(this.__clojureFnMap, "addCookie");
    if (fn != null)
      ((IFn)fn).invoke(this, cookie);
    else
      throw new UnsupportedOperationException("addCookie");
  }

  /**
   * Calls the shared setStatus fn with three arguments, so that fn needs this arity as well as the
   * two-argument one.
   */
  public void setStatus(int status, String message)
  {
    Object fn = RT.get(this.__clojureFnMap, "setStatus");
    if (fn != null)
      ((IFn)fn).invoke(this, Integer.valueOf(status), message);
    else
      throw new UnsupportedOperationException("setStatus");
  }

  public boolean isCommitted()
  {
    Object fn = RT.get(this.__clojureFnMap, "isCommitted");
    if (fn != null) {
      return ((Boolean)((IFn)fn).invoke(this)).booleanValue();
    }
    throw new UnsupportedOperationException("isCommitted");
  }

  /**
   * Uses the shared sendError fn's two-argument arity, with the proxy and the boxed status.
   */
  public void sendError(int status)
  {
    Object fn = RT.get(this.__clojureFnMap, "sendError");
    if (fn != null)
      ((IFn)fn).invoke(this, Integer.valueOf(status));
    else
      throw new UnsupportedOperationException("sendError");
  }

  public void reset()
  {
    Object fn = RT.get(this.__clojureFnMap, "reset");
    if (fn != null)
      ((IFn)fn).invoke(this);
    else
      throw new UnsupportedOperationException("reset");
  }

  public void addDateHeader(String name, long date)
  {
    Object fn = RT.get(this.__clojureFnMap, "addDateHeader");
    // Boxes the date the same way as setDateHeader; the fn gets the name and then a Long.
    if (fn != null)
      ((IFn)fn).invoke(this, name, Numbers.num(date));
    else
      throw new UnsupportedOperationException("addDateHeader");
  }

  public void flushBuffer()
  {
    Object fn = RT.get(this.__clojureFnMap, "flushBuffer");
    if (fn != null)
      ((IFn)fn).invoke(this);
    else
      throw new UnsupportedOperationException("flushBuffer");
  }

  public String encodeRedirectURL(String url)
  {
    Object fn = RT.get(this.__clojureFnMap, "encodeRedirectURL");
    if (fn != null) {
      return (String)((IFn)fn).invoke(this, url);
    }
    throw new UnsupportedOperationException("encodeRedirectURL");
  }

  public void setHeader(String name, String value)
  {
    Object fn = RT.get(this.__clojureFnMap, "setHeader");
    if (fn != null)
      ((IFn)fn).invoke(this, name, value);
    else
      throw new UnsupportedOperationException("setHeader");
  }

  public String getCharacterEncoding()
  {
    Object fn = RT.get(this.__clojureFnMap, "getCharacterEncoding");
    if (fn != null) {
      return (String)((IFn)fn).invoke(this);
    }
    throw new UnsupportedOperationException("getCharacterEncoding");
  }

  // Rethrows any throwable, checked or not, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Unchecked and erased cast, so the original throwable is thrown unchanged. The return type
    // only lets callers write "throw rethrow(t)".
    throw (T) thrown;
  }
}
