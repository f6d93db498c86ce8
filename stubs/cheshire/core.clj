;; Stand-in for the cheshire library's cheshire.core namespace, which no package registry here
;; serves. It holds only the member this project calls, generate-string, written on jackson-core.
(ns cheshire.core
  (:require [cheshire.generate :as generate])
  (:import (com.fasterxml.jackson.core JsonFactory JsonGenerator)
           (java.io StringWriter)))

(defn- write-number [^JsonGenerator jg n]
  (cond
    (instance? BigDecimal n) (.writeNumber jg ^BigDecimal n)
    (instance? clojure.lang.BigInt n) (.writeNumber jg (.toBigInteger ^clojure.lang.BigInt n))
    (instance? BigInteger n) (.writeNumber jg ^BigInteger n)
    (integer? n) (.writeNumber jg (long n))
    :else (.writeNumber jg (double n))))

(defn- write-value [^JsonGenerator jg x]
  (cond
    (nil? x) (.writeNull jg)
    (boolean? x) (.writeBoolean jg (boolean x))
    (number? x) (write-number jg x)
    (string? x) (.writeString jg ^String x)
    (or (keyword? x) (symbol? x)) (.writeString jg (name x))
    (map? x) (do (.writeStartObject jg)
                 (doseq [[k v] x]
                   (.writeFieldName jg (if (or (keyword? k) (symbol? k)) (name k) (str k)))
                   (write-value jg v))
                 (.writeEndObject jg))
    (coll? x) (do (.writeStartArray jg)
                  (doseq [v x] (write-value jg v))
                  (.writeEndArray jg))
    :else (if-let [encoder (some (fn [[cls encoder]] (when (instance? cls x) encoder)) @generate/encoders)]
            (encoder x jg)
            (throw (IllegalArgumentException. (str "Cannot JSON encode object of " (class x)))))))

(defn generate-string
  "obj as a JSON string."
  [obj]
  (let [out (StringWriter.)]
    (with-open [jg (.createGenerator (JsonFactory.) out)]
      (write-value jg obj))
    (str out)))
