#!/bin/sh
# Starts the MQTT broker and server stand-in in the background on 127.0.0.1 and waits until it listens.
# Port: CEM_MQTT_PORT (default 1883, the app's mqttServerPoint). Log (every message the app
# publishes): target/mqtt-PORT.log. Extra JVM options (e.g. -Dcem.mqtt.busy=1): JAVA_OPTS.
# Stop it with: kill "$(cat stubs/mqtt/target/mqtt-1883.pid)"
set -e
D=$(cd "$(dirname "$0")" && pwd)
PORT=${CEM_MQTT_PORT:-1883}
LOG="$D/target/mqtt-$PORT.log"
PIDF="$D/target/mqtt-$PORT.pid"
if [ -f "$PIDF" ] && kill -0 "$(cat "$PIDF")" 2>/dev/null; then echo "mqtt stub already runs on $PORT (log $LOG)"; exit 0; fi
mvn -q -B -o -f "$D/pom.xml" compile >/dev/null 2>&1 || mvn -q -B -f "$D/pom.xml" compile
nohup java $JAVA_OPTS -Dcem.mqtt.port=$PORT -cp "$D/target/classes:$(cat "$D/target/classpath.txt")" stub.mqtt.MqttServer >"$LOG" 2>&1 &
PID=$!
echo $PID >"$PIDF"
i=0
until grep -q "listening on" "$LOG" 2>/dev/null; do
  i=$((i + 1))
  if ! kill -0 $PID 2>/dev/null || [ $i -gt 150 ]; then echo "mqtt stub did not start, see $LOG" >&2; exit 1; fi
  sleep 0.2
done
echo "mqtt broker and server stand-in on tcp://127.0.0.1:$PORT (log $LOG)"
