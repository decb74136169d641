;; What a caller of the two shipped proxy classes does: in the namespace that matches their
;; package, `proxy` loads them by name instead of generating new ones. The command-line arguments
;; are request headers, "Name: value" each.
(ns com.lucidworks.apollo-admin.lib.authc.spnego
  (:require [clojure.string :as str])
  (:import (javax.servlet.http HttpServletRequest HttpServletResponse)))

(def headers
  (into (array-map) (map #(str/split % #":\s*" 2)) *command-line-args*))

(def ^HttpServletRequest request
  (proxy [HttpServletRequest] []
    (getHeader [name] (get headers name))
    (getHeaderNames [] (java.util.Collections/enumeration (vec (keys headers))))
    (getMethod [] "GET")))

(def recorded (atom []))

(def ^HttpServletResponse response
  (proxy [HttpServletResponse] []
    (setStatus
      ([status] (swap! recorded conj [:status status]))
      ([status message] (swap! recorded conj [:status status message])))
    (setHeader [name value] (swap! recorded conj [:header name value]))
    (sendError
      ([status] (swap! recorded conj [:error status]))
      ([status message] (swap! recorded conj [:error status message])))))

(println "request class: " (.getName (class request)))
(println "response class:" (.getName (class response)))
(doseq [name (keys headers)]
  (println (str "getHeader " (pr-str name) ": " (pr-str (.getHeader request name)))))
(println "getHeaderNames:" (vec (enumeration-seq (.getHeaderNames request))))

(update-proxy request {"getMethod" (fn [_] "POST")})
(println "getMethod after update-proxy:" (.getMethod request))
(println "proxy-mappings keys:" (sort (keys (proxy-mappings request))))

(if (.getHeader request "Authorization")
  (.setStatus response 200)
  (do (.setHeader response "WWW-Authenticate" "Negotiate")
      (.sendError response 401)))
(println "response recorded:" @recorded)

(try
  (.getRemoteUser request)
  (catch UnsupportedOperationException e
    (println "getRemoteUser unmapped, UnsupportedOperationException:" (.getMessage e))))
