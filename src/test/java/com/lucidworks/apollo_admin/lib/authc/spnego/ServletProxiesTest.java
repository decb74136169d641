/*
 * Checks that Clojure proxy forms over HttpServletRequest and HttpServletResponse build instances
 * of the two imported proxy classes, and that each call reaches the fn the proxy maps to that
 * method name. Every test evaluates its forms through load-string in one namespace. The `calls`
 * atom and the var `p` live there and are shared between evals, so a test must define `calls` and
 * build its proxy before it reads the atom. Interface methods with no mapped fn throw. Object
 * methods with no mapped fn fall back to Object's behaviour.
 */
package com.lucidworks.apollo_admin.lib.authc.spnego;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import clojure.lang.IProxy;
import clojure.lang.PersistentArrayMap;

import com.lucidworks.apollo_admin.lib.authc.spnego.proxy$java.lang.Object$HttpServletRequest$556ec0d5;
import com.lucidworks.apollo_admin.lib.authc.spnego.proxy$java.lang.Object$HttpServletResponse$d548ddbc;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.jupiter.api.Test;

/** Makes the proxies as Clojure code does, with proxy, init-proxy and update-proxy. */
class ServletProxiesTest {

  /**
   * load-string reads and evaluates every form in a string and returns the value of the last one.
   */
  private static final IFn LOAD_STRING = Clojure.var("clojure.core", "load-string");

  /** Evaluates the forms in the namespace that matches the classes' package; returns the last. */
  private static Object eval(String forms) {
    // The ns form is prepended on every call. This keeps vars defined in one eval, like calls and
    // p, visible to later evals, and lets the servlet types be named unqualified.
    return LOAD_STRING.invoke("(ns com.lucidworks.apollo-admin.lib.authc.spnego"
        + " (:import (javax.servlet.http HttpServletRequest HttpServletResponse)))\n" + forms);
  }

  /**
   * Reads whatever the proxy fns conj'd so far. It works only after an eval has defined calls.
   */
  private static List<?> calls() {
    return (List<?>) eval("@calls");
  }

  @Test
  void requestCallsReachTheMappedFns() {
    HttpServletRequest request = (HttpServletRequest) eval("(def calls (atom []))\n"
        + "(proxy [HttpServletRequest] []\n"
        + "  (getHeader [name] (str \"value of \" name))\n"
        + "  (getServerPort [] 8443)\n"
        + "  (getSession ([] (swap! calls conj []) nil)\n"
        + "              ([create] (swap! calls conj [create]) nil)))");
    assertSame(Object$HttpServletRequest$556ec0d5.class, request.getClass());

    assertEquals("value of Authorization", request.getHeader("Authorization"));
    assertEquals(8443, request.getServerPort());
    request.getSession();
    request.getSession(true);
    // Arity picks the fn body: the no-arg getSession records [] and the one-arg form records
    // [true], giving [[] [true]]. Clojure vectors are Lists, so they compare equal to
    // Arrays.asList.
    assertEquals(Arrays.asList(Arrays.asList(), Arrays.asList(true)), calls());
    // The primitive true passed to getSession(boolean) arrives boxed as the canonical
    // Boolean.TRUE.
    assertSame(Boolean.TRUE, ((List<?>) calls().get(1)).get(0));

    // No fn is mapped to getRemoteUser, so the call throws with the method name as its message.
    UnsupportedOperationException e =
        assertThrows(UnsupportedOperationException.class, request::getRemoteUser);
    assertEquals("getRemoteUser", e.getMessage());
  }

  @Test
  void responseCallsReachTheMappedFns() {
    HttpServletResponse response = (HttpServletResponse) eval("(def calls (atom []))\n"
        + "(proxy [HttpServletResponse] []\n"
        + "  (setStatus ([status] (swap! calls conj [status]))\n"
        + "             ([status message] (swap! calls conj [status message])))\n"
        + "  (setDateHeader [name date] (swap! calls conj [name date]))\n"
        + "  (containsHeader [name] (= name \"WWW-Authenticate\")))");
    assertSame(Object$HttpServletResponse$d548ddbc.class, response.getClass());

    // Both setStatus overloads share one mapped fn and are told apart by argument count.
    response.setStatus(401);
    response.setStatus(200, "OK");
    response.setDateHeader("Expires", 0L);
    // List equality compares the boxed types too: Integer 401 does not equal Long 401.
    assertEquals(Arrays.asList(Arrays.asList(401), Arrays.asList(200, "OK"),
        Arrays.asList("Expires", 0L)), calls());
    assertTrue(response.containsHeader("WWW-Authenticate"));
    assertFalse(response.containsHeader("Location"));

    UnsupportedOperationException e =
        assertThrows(UnsupportedOperationException.class, () -> response.sendError(401));
    assertEquals("sendError", e.getMessage());
  }

  @Test
  void initReplacesUpdateMergesAndMappingsReadTheTable() {
    for (String type : new String[] {"HttpServletRequest", "HttpServletResponse"}) {
      // init-proxy replaces the whole table, so the equals mapping from the proxy form is dropped.
      // update-proxy then merges: hashCode 1 becomes 2, toString stays "init", and clone is added.
      IProxy proxy = (IProxy) eval("(def p (proxy [" + type + "] [] (equals [o] true)))\n"
          + "(init-proxy p {\"hashCode\" (fn [_] 1) \"toString\" (fn [_] \"init\")})\n"
          + "(update-proxy p {\"hashCode\" (fn [_] 2) \"clone\" (fn [_] :copy)})");
      assertEquals(2, proxy.hashCode(), type);
      assertEquals("init", proxy.toString(), type);
      // Map key order is not fixed, so the keys are sorted before comparing.
      assertEquals(Arrays.asList("clone", "hashCode", "toString"),
          eval("(sort (keys (proxy-mappings p)))"), type);
    }
    IFn updateProxy = Clojure.var("clojure.core", "update-proxy");
    // An empty map keeps the argument from causing the exception, leaving only the instance
    // itself.
    Object none = PersistentArrayMap.EMPTY;
    // A proxy made with new has had no table installed, and update-proxy is expected to throw
    // NullPointerException on it.
    assertThrows(NullPointerException.class,
        () -> updateProxy.invoke(new Object$HttpServletRequest$556ec0d5(), none));
    assertThrows(NullPointerException.class,
        () -> updateProxy.invoke(new Object$HttpServletResponse$d548ddbc(), none));
  }

  @Test
  void objectMethodsUseTheMappedFnsElseObjects() {
    for (String type : new String[] {"HttpServletRequest", "HttpServletResponse"}) {
      Object plain = eval("(proxy [" + type + "] [])");
      Object other = eval("(proxy [" + type + "] [])");
      assertTrue(plain.equals(plain), type);
      assertFalse(plain.equals(other), type);
      // With no mappings, hashCode is the identity hash and toString follows Object's class@hex
      // form.
      assertEquals(System.identityHashCode(plain), plain.hashCode(), type);
      assertEquals(plain.getClass().getName() + "@" + Integer.toHexString(plain.hashCode()),
          plain.toString(), type);
      // Unmapped clone falls back to Object's clone, which throws here.
      assertThrows(CloneNotSupportedException.class, () -> clone(plain), type);

      Object mapped = eval("(proxy [" + type + "] []\n"
          + "  (equals [o] true) (hashCode [] 7) (toString [] \"mapped\") (clone [] :copy))");
      // The mapped equals ignores its argument, so even a different proxy compares equal.
      assertTrue(mapped.equals(other), type);
      assertEquals(7, mapped.hashCode(), type);
      assertEquals("mapped", mapped.toString(), type);
      assertEquals(Clojure.read(":copy"), clone(mapped), type);
    }
  }

  /**
   * The cast to the concrete class reaches its clone override, which the protected Object clone
   * would not allow through an Object reference.
   */
  private static Object clone(Object proxy) {
    return proxy instanceof Object$HttpServletRequest$556ec0d5
        ? ((Object$HttpServletRequest$556ec0d5) proxy).clone()
        : ((Object$HttpServletResponse$d548ddbc) proxy).clone();
  }
}
